/*
 * Covers the 奇门 screen (menu entry 2) and the 玄空飞星 screen (menu entry 4). qiMen builds
 * QiMenJieGuoActivity straight from an intent with a fixed name, sex, year and topic, so the chart
 * for any date and time can be checked without the input screen. The other tests cover the input
 * screen's required fields, SiZhu's 节气 index, 遁 and 旬首 lookups, and a run that renders every
 * method, period and mountain on FeiXingPaiPanJieGuoActivity.
 */
package com.bradatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.obvotor.bradatec.R;
import com.peldatro.SiZhu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class QiMenXuanKongTest {

    /**
     * riqi carries the date and shijian the time; returns the main chart text from tv_ppjieguo.
     */
    private static String qiMen(String day, String time) {
        Intent intent = new Intent().putExtra("name", "张三").putExtra("sex", "男").putExtra("nian", "庚午")
                .putExtra("title", "求财").putExtra("riqi", day).putExtra("shijian", time);
        return Screens.text(Robolectric.buildActivity(QiMenJieGuoActivity.class, intent).setup().get(), R.id.tv_ppjieguo);
    }

    @Test
    public void qiMenNamesEachEmptyFieldThenCharts() {
        Activity input = Screens.fromMenu(2);
        int[] fields = {R.id.sp_et_name, R.id.sp_et_nianming, R.id.sp_et_shiqing};
        String[] prompts = {"请输入求测姓名！", "请输入年命！", "请输入求测事情！"};
        // Each pass taps save while the next required field is still empty, expects that field's
        // prompt and no started screen, then fills the field; field 1 takes a year name and the
        // others take 张三.
        for (int i = 0; i < fields.length; i++) {
            input.findViewById(R.id.sp_btn_save).performClick();
            assertEquals(prompts[i], shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
            assertNull(shadowOf(input).getNextStartedActivity());
            ((EditText) input.findViewById(fields[i])).setText(i == 1 ? "庚午" : "张三");
        }
        Activity result = Screens.save(input, "1990-03-07", "14:25");
        String chart = Screens.text(result, R.id.tv_ppjieguo);
        // The whole chart is the failure message, so a mismatch shows what was charted.
        assertTrue(chart, chart.contains("此局：阳遁7局 直符:天蓬 直使:休门"));
        assertFalse(Screens.text(result, R.id.tv_ppjieguo1).contains("null"));
        assertFalse(Screens.text(result, R.id.tv_ppjieguo2).contains("null"));
    }

    @Test
    public void qiMenDunJuAndLeaders() {
        // GetJQIndex returns an array whose element 0 is a digit string and element 1 is 阳 or 阴.
        assertEquals("174", SiZhu.GetJQIndex("冬至")[0]);
        assertEquals("阳", SiZhu.GetJQIndex("大寒")[1]);
        assertEquals("阴", SiZhu.GetJQIndex("夏至")[1]);
        assertEquals("471", SiZhu.GetJQIndex("大雪")[0]);
        // 丙寅 day: 上元; after 夏至: 阴遁九局. Hour 甲午 hides in 辛, palace 6: 天心, 开门.
        assertTrue(qiMen("2024-07-01", "12:00").contains("此局：阴遁9局 直符:天心 直使:开门"));
        // 辛未 day: 中元 of 惊蛰: 阳遁七局; 乙未 hour, 旬首 甲午 (辛) in palace 1.
        assertTrue(qiMen("1990-03-07", "14:25").contains("此局：阳遁7局 直符:天蓬 直使:休门"));
        // 戊戌 day (上元) before 立春 2024 at 16:27 is still 大寒: 阳遁三局; 丁巳 hour, 旬首 甲寅 (癸) in palace 8.
        assertTrue(qiMen("2024-02-04", "10:00").contains("此局：阳遁3局 直符:天任 直使:生门"));
        // Late December, after the year's last term in the table: 冬至.
        assertTrue(qiMen("2026-12-25", "10:00").contains("此局：阳遁"));
        assertEquals("辛", SiZhu.GetDunGanJianXie("甲午"));
        assertEquals(5, SiZhu.GetJiuXingTpIndex("天心"));
    }

    @Test
    public void xuanKongFromTheMenu() {
        Activity input = Screens.fromMenu(4);
        // Save is tapped with the screen's defaults; this screen has no date fields, so
        // Screens.next opens the result instead of Screens.save.
        input.findViewById(R.id.sp_btn_save).performClick();
        Activity result = Screens.next(input);
        assertTrue(Screens.text(result, R.id.tv_ppjieguo).contains("八运壬山丙向"));
        // 八运 壬山丙向: 4 (逆) and 3 (顺) enter the centre; both 8s reach 坎.
        String[] rows = Screens.text(result, R.id.tv_ppjieguo1).trim().split("\n+");
        // Any run of six or more whitespace characters becomes five spaces, so changes in cell
        // padding don't break the match.
        assertEquals("6 1     4 3     2 5", rows[2].trim().replaceAll("\\s{6,}", "     "));
        assertTrue(rows[4].contains("8 8"));
    }

    @Test
    public void everyFacingPeriodAndMethodCharts() {
        // Two methods × nine periods × 24 mountains gives 432 result screens; dy goes as "0" to
        // "8", and sx is the index followed by the name, for example "0壬山丙向".
        for (String fs : new String[]{"挨星下卦", "挨星替卦"}) {
            for (int dy = 0; dy < 9; dy++) {
                for (int sx = 0; sx < 24; sx++) {
                    String name = FengShuiNames.NAMES[sx];
                    Intent intent = new Intent().putExtra("fs", fs).putExtra("dy", String.valueOf(dy))
                            .putExtra("sx", sx + name).putExtra("sxname", name);
                    Activity result = Robolectric.buildActivity(FeiXingPaiPanJieGuoActivity.class, intent).setup().get();
                    assertFalse(Screens.text(result, R.id.tv_ppjieguo1).contains("null"));
                }
            }
        }
        // A 替卦 chart for period 8 with the extra mx, opened on the com.obvotor.bradatec result
        // activity.
        Intent nine = new Intent().putExtra("fs", "挨星替卦").putExtra("dy", "8").putExtra("sx", "0壬山丙向")
                .putExtra("sxname", "壬山丙向").putExtra("mx", "子");
        Activity other = Robolectric.buildActivity(com.obvotor.bradatec.FeiXingPaiPanJieGuoActivity.class, nine).setup().get();
        GridView grid = other.findViewById(R.id.GridView_XuanKongJieGuo);
        // Tapping grid item 4 replaces tv_ppjieguo1 with the reading for that cell's star pair.
        grid.performItemClick(null, 4, 4);
        assertTrue(Screens.text(other, R.id.tv_ppjieguo1).startsWith("(5 6):五黄廉贞土与六白武曲金"));
    }

    /** The 24 mountains as the input screen offers them. */
    static class FengShuiNames {
        /**
         * The order sets the index written before each name in the sx extra.
         */
        static final String[] NAMES = {"壬山丙向", "子山午向", "癸山丁向", "丑山未向", "艮山坤向", "寅山申向", "甲山庚向", "卯山酉向",
                "乙山辛向", "辰山戌向", "巽山乾向", "巳山亥向", "丙山壬向", "午山子向", "丁山癸向", "未山丑向", "坤山艮向", "申山寅向",
                "庚山甲向", "酉山卯向", "辛山乙向", "戌山辰向", "乾山巽向", "亥山巳向"};
    }
}
