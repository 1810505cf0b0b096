/*
 * Starts the com.obvotor.bradatec input activities for 六爻, 梅花 and 奇门 directly and sends each
 * through Screens.save to check its result activity. The 梅花 result shows the hexagram's judgement
 * in a dialog when tv_ppjieguo1 is tapped. The 奇门 input checks the name length before starting
 * anything, and its result activity is com.bradatec's QiMenJieGuoActivity.
 */
package com.obvotor.bradatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The other version's screens: not on the menu, but they open and chart when started. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionTest {

    @Test
    public void liuYaoCharts() {
        Activity input = Robolectric.buildActivity(LiuYaoMainActivity.class).setup().get();
        Activity result = Screens.save(input, "1990-03-07", "14:25");
        assertTrue(result instanceof LiuYaoJieGuoActivity);
        assertEquals("震为雷", Screens.text(result, R.id.tv_benguaming));
        assertEquals("地雷复", Screens.text(result, R.id.tv_bianguaming));
    }

    @Test
    public void meiHuaShowsTheJudgementOnTap() {
        Activity input = Robolectric.buildActivity(MeiHuaMainActivity.class).setup().get();
        Activity result = Screens.save(input, "1990-03-07", "14:25");
        assertTrue(result instanceof MeiHuaJieGuoActivity);
        assertEquals("震为雷", Screens.text(result, R.id.tv_benguaming));
        // Tapping the result text opens a dialog whose message is the judgement of the 本卦.
        result.findViewById(R.id.tv_ppjieguo1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("震：亨，震来虩虩，笑言哑哑。", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void qiMenChecksItsWayThenCharts() {
        Activity input = Robolectric.buildActivity(QiMenPaiPanActivity.class).setup().get();
        ((EditText) input.findViewById(R.id.sp_et_name)).setText("欧阳长青");
        input.findViewById(R.id.sp_btn_save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("姓名不能为空，字数2-3个字！", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(input).getNextStartedActivity());
        ((EditText) input.findViewById(R.id.sp_et_name)).setText("张三");
        ((EditText) input.findViewById(R.id.sp_et_nianming)).setText("庚午");
        ((EditText) input.findViewById(R.id.sp_et_shiqing)).setText("求财");
        input.findViewById(R.id.sp_btn_save).performClick();
        // The time shown at start goes out in the picker's form.
        assertTrue(shadowOf(input).getNextStartedActivity().getStringExtra("shijian").matches("\\d\\d:\\d\\d:00"));
        // getNextStartedActivity above consumed the first started intent, so Screens.save reads
        // the intent from its own tap, which carries the typed date and time.
        Activity result = Screens.save(input, "1990-03-07", "14:25");
        // This package's input screen starts com.bradatec's result activity.
        assertTrue(result instanceof com.bradatec.QiMenJieGuoActivity);
        assertTrue(Screens.text(result, R.id.tv_ppjieguo).contains("阳遁7局"));
    }
}
