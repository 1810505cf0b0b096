package com.bradatec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.obvotor.bradatec.R;

import org.robolectric.Robolectric;

/** Runs a job as a user would: from the main menu, through each screen the app starts. */
public class Screens {

    /** Taps menu entry i and opens the screen it starts. */
    public static Activity fromMenu(int i) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.menugridview);
        grid.performItemClick(null, i, i);
        // If the tap started nothing, next fails on the missing intent.
        return next(main);
    }

    /** Opens the screen that the given one started last. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        // getNextStartedActivity consumes the intent, so each started screen can be opened only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class comes from the intent, so the test follows whichever screen the app chose.
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets the date and time fields, then taps save and opens the result screen. */
    public static Activity save(Activity input, String day, String time) {
        ((TextView) input.findViewById(R.id.sp_et_day)).setText(day);
        ((TextView) input.findViewById(R.id.sp_et_time)).setText(time);
        // Runs anything the text changes posted before save reads the fields.
        shadowOf(Looper.getMainLooper()).idle();
        input.findViewById(R.id.sp_btn_save).performClick();
        return next(input);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Drains the main looper so the click's handlers have run before the caller goes on.
     */
    public static void check(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
