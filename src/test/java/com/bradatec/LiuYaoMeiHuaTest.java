/*
 * Drives the 六爻 and 梅花 screens from the main menu under Robolectric and checks what their result
 * screens show for one fixed date and time, then for each other casting mode. Every mode reuses
 * the same input activity: Screens.check selects a radio button, and Screens.save fills the date
 * and time, taps save and opens the activity that the tap started, so a mode must be checked
 * before its save. The last test calls SiZhu and BaGua directly to pin the 世 line, palace, 纳甲
 * stems, 六亲, hidden spirits and line changes. In that test BaGua.putBaGua is called before the
 * BaGua lookups.
 */
package com.bradatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.Spinner;

import com.obvotor.bradatec.R;
import com.peldatro.BaGua;
import com.peldatro.SiZhu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LiuYaoMeiHuaTest {

    /**
     * Fails when a listed view is empty or its text contains "null", which is what a null value
     * turns into when it is concatenated into a string; random casts can't be pinned to exact
     * values, so they are checked only this way.
     */
    private static void assertNoNull(Activity result, int... ids) {
        for (int id : ids) {
            String text = Screens.text(result, id);
            assertFalse(text.isEmpty() || text.contains("null"));
        }
    }

    @Test
    public void liuYaoByTimeSetLinesAndRandom() {
        // Menu entry 1 starts LiuYaoMainActivity, as MainMenuTest confirms; no radio is checked
        // before this first save, so it uses the mode the screen starts in.
        Activity input = Screens.fromMenu(1);
        Activity byTime = Screens.save(input, "1990-03-07", "14:25");
        assertEquals("震为雷", Screens.text(byTime, R.id.tv_benguaming));
        assertEquals("(震宫)", Screens.text(byTime, R.id.tv_benguagyao));
        assertEquals("地雷复", Screens.text(byTime, R.id.tv_bianguaming));
        // The six stem-branch lines come joined by newlines, so trimming them and replacing the
        // newlines with spaces turns them into one row for the comparison.
        assertEquals("庚戌 庚申 庚午 庚辰 庚寅 庚子", Screens.text(byTime, R.id.tv_benguaxiang).trim().replace("\n", " "));
        assertEquals("妻财 官鬼 子孙 妻财 兄弟 父母", Screens.text(byTime, R.id.tv_bengualiuqin).trim().replace("\n", " "));
        assertEquals("螣蛇 勾陈 朱雀 青龙 玄武 白虎", Screens.text(byTime, R.id.tv_ppliushen).replace("\n", " "));
        // A contains check, because the 旬空 line is only part of tv_ppjieguo's text.
        assertTrue(Screens.text(byTime, R.id.tv_ppjieguo).contains("旬空：戌亥 申酉 戌亥 辰巳"));
        // The 世/应 column pads the unmarked lines with ideographic spaces and newlines; removing
        // these and collapsing the runs of blanks leaves only the two marks.
        assertEquals("世 应", Screens.text(byTime, R.id.tv_benguashiying).replace("　", "").replace("\n", " ").replaceAll(" +", " ").trim());

        Screens.check(input, R.id.radioSheDing);
        Activity setLines = Screens.save(input, "1990-03-07", "14:25");
        // No line was set on the screen, so the set-lines mode casts from its defaults, which give
        // 乾为天.
        assertEquals("乾为天", Screens.text(setLines, R.id.tv_benguaming));

        Screens.check(input, R.id.radioSuiJi);
        Activity random = Screens.save(input, "1990-03-07", "14:25");
        assertNoNull(random, R.id.tv_benguaming, R.id.tv_bianguaming, R.id.tv_benguaxiang, R.id.tv_bengualiuqin,
                R.id.tv_benguashiying, R.id.tv_ppliushen);
    }

    @Test
    public void meiHuaByTimeTrigramsNumbersAndRandom() {
        // Menu entry 3 starts MeiHuaMainActivity.
        Activity input = Screens.fromMenu(3);
        Activity byTime = Screens.save(input, "1990-03-07", "14:25");
        assertEquals("震为雷 水山蹇 地雷复", Screens.text(byTime, R.id.tv_benguaming) + " "
                + Screens.text(byTime, R.id.tv_huguaming) + " " + Screens.text(byTime, R.id.tv_bianguaming));
        // The fourth line changes 震为雷 into 地雷复, the same 本卦 and 变卦 as the 六爻 cast for this date.
        assertEquals("动爻：四爻动", Screens.text(byTime, R.id.tv_ppdongyao));

        // The spinner positions index the screen's own trigram and line lists.
        Screens.check(input, R.id.radioSheDing);
        ((Spinner) input.findViewById(R.id.spinnerShangGua)).setSelection(5);
        ((Spinner) input.findViewById(R.id.spinnerXiaGua)).setSelection(6);
        ((Spinner) input.findViewById(R.id.spinnerDongYao)).setSelection(2);
        Activity trigrams = Screens.save(input, "1990-03-07", "14:25");
        assertEquals("水山蹇 火水未济 水地比", Screens.text(trigrams, R.id.tv_benguaming) + " "
                + Screens.text(trigrams, R.id.tv_huguaming) + " " + Screens.text(trigrams, R.id.tv_bianguaming));

        Screens.check(input, R.id.radioBaoShu);
        ((EditText) input.findViewById(R.id.ShuShangGua)).setText("5");
        // Only the first number is filled, so save must refuse and prompt for the second.
        input.findViewById(R.id.sp_btn_save).performClick();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("请输入第二个数！", shadowOf(prompt).getMessage().toString());
        assertEquals(null, shadowOf(input).getNextStartedActivity());
        // Past an int: asked again, nothing started.
        ((EditText) input.findViewById(R.id.ShuXiaGua)).setText("12345678901");
        input.findViewById(R.id.sp_btn_save).performClick();
        // A second click that is refused raises a new dialog, so an object that differs from the
        // first prompt shows the screen asked again.
        assertFalse(prompt == ShadowAlertDialog.getLatestDialog());
        assertEquals(null, shadowOf(input).getNextStartedActivity());
        ((EditText) input.findViewById(R.id.ShuXiaGua)).setText("11");
        // Both numbers now parse, so this save goes through.
        Activity numbers = Screens.save(input, "1990-03-07", "14:25");
        // 5 巽 over 11 % 8 = 3 离, moving line 16 % 6 = 4.
        assertEquals("风火家人", Screens.text(numbers, R.id.tv_benguaming));

        Screens.check(input, R.id.radioSuiJi);
        Activity random = Screens.save(input, "1990-03-07", "14:25");
        assertNoNull(random, R.id.tv_benguaming, R.id.tv_huguaming, R.id.tv_bianguaming, R.id.tv_ppjieguo1, R.id.tv_ppdongyao);
    }

    @Test
    public void worldResponsePalacesNaJiaAndHiddenSpirits() {
        // upper, lower: 世 line and palace.
        String[][] cases = {{"111", "110", "1", "乾宫"}, {"110", "000", "4", "乾宫"}, {"100", "000", "5", "乾宫"},
                {"101", "000", "4", "乾宫"}, {"101", "111", "3", "乾宫"}, {"000", "111", "3", "坤宫"},
                {"010", "101", "3", "坎宫"}, {"011", "100", "3", "兑宫"}, {"110", "011", "4", "艮宫"}};
        for (String[] c : cases) {
            String marks = SiZhu.GetLiuYaoShiYing(c[0], c[1]);
            assertEquals(c[0] + c[1], Integer.parseInt(c[2]), 6 - java.util.Arrays.asList(marks.split("\n")).indexOf("世"));
            assertEquals(c[0] + c[1], c[3], SiZhu.GetLiuYaoBenGongGua(c[0], c[1]));
        }
        // Each call yields three stem-branch lines, each ending in a newline, so the upper part
        // (壬) and the lower part (辛) join into six lines.
        assertEquals("壬戌\n壬申\n壬午\n辛酉\n辛亥\n辛丑\n", SiZhu.GetBenGuaGanZhi("1", "up") + SiZhu.GetBenGuaGanZhi("5", "down"));
        // 六亲 for each of those six lines is taken relative to the element 金.
        assertEquals("父母\n兄弟\n官鬼\n兄弟\n子孙\n父母\n",
                SiZhu.GetLiuYaoLiuQin("金", SiZhu.GetBenGuaGanZhi("1", "up") + SiZhu.GetBenGuaGanZhi("5", "down")));
        BaGua.putBaGua();
        assertEquals("天风姤", BaGua.getBaGua("15"));
        assertEquals("二爻妻财甲寅", BaGua.getFuShen("天风姤"));
        assertEquals("111", BaGua.getFuShen("震为雷"));
        // Position 1 flips the last character: 001001 becomes 001000, so positions count from the
        // right end.
        assertEquals("001000", SiZhu.GetBianYao("001001", 1));
        // Counting from the right, position 4 is the third character from the left; that 1 becomes
        // ○ and the other digits become ⚋ or ⚊.
        assertEquals("⚋⚋○⚋⚋⚊", SiZhu.GetNewGuaMa("001001", 4));
        // A moving ○ becomes ⚋ and a moving × becomes ⚊; other lines stay as they are.
        assertEquals("⚋\n⚋\n⚋", SiZhu.GetLiuYaoBianGua("⚋\n⚋\n○"));
        assertEquals("⚊", SiZhu.GetLiuYaoBianGua("×"));
    }
}
