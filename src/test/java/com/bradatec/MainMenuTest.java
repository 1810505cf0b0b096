/*
 * Checks MainActivity's menu grid, its back-key exit path and the about screen under Robolectric.
 * The grid must hold six entries, and clicking them in order must start the activities listed in
 * menuStartsEachScreen. Each started intent is then built into a live activity, so that screen's
 * startup code runs as well. Leaving the app takes two back presses: the first shows a toast, the
 * second a confirmation dialog whose positive button finishes the activity.
 */
package com.bradatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.obvotor.bradatec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void menuStartsEachScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.menugridview);
        assertEquals(6, grid.getAdapter().getCount());
        Class<?>[] screens = {com.obvotor.bradatec.BaZiPaiPanActivity.class, LiuYaoMainActivity.class, QiMenPaiPanActivity.class,
                MeiHuaMainActivity.class, FeiXingPaiPanActivity.class, AboutActivity.class};
        for (int i = 0; i < 6; i++) {
            // A null view is passed; the position and the id are both i.
            grid.performItemClick(null, i, i);
            Intent started = shadowOf(main).getNextStartedActivity();
            // Adapter items are HashMaps, and their MenuItemText serves as the failure message,
            // naming the entry that started the wrong screen.
            assertEquals(((HashMap<?, ?>) grid.getAdapter().getItem(i)).get("MenuItemText").toString(),
                    screens[i].getName(), started.getComponent().getClassName());
            // Setting up each started screen from its own intent fails the test if that screen
            // throws while starting; the activity itself is not checked further.
            Robolectric.buildActivity((Class<? extends Activity>) screens[i], started).setup();
        }
    }

    @Test
    public void backOnceWarnsThenAsksToQuit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press goes through onKeyDown with a synthetic key-down event, and the second
        // through onBackPressed.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次后退键退出应用程序", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定要退出程序么？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click queued before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutShowsTheAboutText() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String text = ((TextView) about.findViewById(R.id.about_text)).getText().toString();
        // Compared with the string resource, so the view is tied to about_text; the 八字 check makes
        // sure that resource holds real text.
        assertEquals(about.getString(R.string.about_text), text);
        assertTrue(text.contains("八字"));
    }
}
