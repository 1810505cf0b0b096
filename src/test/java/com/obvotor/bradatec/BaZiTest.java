/*
 * Checks the 八字 chart under Robolectric, from the menu and by starting both result activities
 * (this package's and com.bradatec's) from an intent with riqi, shijian and sex extras. The chart
 * tests compare pillars, ten gods, 纳音, 地势 and 大运 for 1990-03-07 14:25, then check how 起运 and 交运
 * are counted for a man and a woman and at the ends of the term table. assertFilled passes only
 * when every view in FIELDS shows text without "null". The last test calls the lookup classes
 * directly, after their put methods have been called.
 */
package com.obvotor.bradatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bradatec.Screens;
import com.peldatro.BaZi;
import com.peldatro.DiShi;
import com.peldatro.MingGong;
import com.peldatro.NaYin;
import com.peldatro.ShiShen;
import com.peldatro.WuXing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaZiTest {

    /**
     * Every result view that assertFilled requires to hold text.
     */
    private static final int[] FIELDS = {R.id.bzgongli, R.id.bznongli, R.id.bzqiyun, R.id.bzjiaoyun, R.id.bzsex,
            R.id.bzss1, R.id.bzss2, R.id.bzss3, R.id.bzss4, R.id.bztg1, R.id.bztg2, R.id.bztg3, R.id.bztg4,
            R.id.bzdz1, R.id.bzdz2, R.id.bzdz3, R.id.bzdz4, R.id.bzcg1, R.id.bzcg2, R.id.bzcg3, R.id.bzcg4,
            R.id.bzny1, R.id.bzny2, R.id.bzny3, R.id.bzny4, R.id.bzds1, R.id.bzds2, R.id.bzds3, R.id.bzds4,
            R.id.bzty, R.id.bzmg, R.id.bzdayunshishen, R.id.bzdayun, R.id.bzdayunliunian};

    /**
     * Joins the views' texts with single spaces; trim drops the trailing one.
     */
    private static String row(Activity a, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) sb.append(Screens.text(a, id)).append(" ");
        return sb.toString().trim();
    }

    private static void assertFilled(Activity a) {
        for (int id : FIELDS) {
            String text = Screens.text(a, id);
            // The view's resource entry name is the failure message, so a failure names the blank
            // field.
            assertFalse(a.getResources().getResourceEntryName(id), text.isEmpty() || text.contains("null"));
        }
    }

    @Test
    public void chartFromTheMenu() {
        // Menu entry 0 starts com.obvotor.bradatec.BaZiPaiPanActivity; sex is left at its default,
        // which gives 乾造.
        Activity input = Screens.fromMenu(0);
        Activity result = Screens.save(input, "1990-03-07", "14:25");
        assertTrue(result instanceof BaZiJieGuoActivity);
        assertEquals("乾造:", Screens.text(result, R.id.bzsex));
        assertEquals("庚 己 辛 乙", row(result, R.id.bztg1, R.id.bztg2, R.id.bztg3, R.id.bztg4));
        assertEquals("午 卯 未 未", row(result, R.id.bzdz1, R.id.bzdz2, R.id.bzdz3, R.id.bzdz4));
        // The day stem itself is labelled 日元, not a ten god.
        assertEquals("劫财 偏印 日元 偏财", row(result, R.id.bzss1, R.id.bzss2, R.id.bzss3, R.id.bzss4));
        assertEquals("路旁土 城头土 路旁土 沙中金", row(result, R.id.bzny1, R.id.bzny2, R.id.bzny3, R.id.bzny4));
        assertEquals("病 绝 衰 衰", row(result, R.id.bzds1, R.id.bzds2, R.id.bzds3, R.id.bzds4));
        assertEquals("庚午", Screens.text(result, R.id.bzty));
        assertTrue(Screens.text(result, R.id.bznongli).startsWith("庚午年二月十一未时"));
        assertTrue(Screens.text(result, R.id.bzdayun).startsWith("庚辰 辛巳 壬午 癸未 甲申 乙酉 丙戌 丁亥"));
        // The 大运 流年 block must hold ten lines.
        assertEquals(10, Screens.text(result, R.id.bzdayunliunian).trim().split("\n").length);
        assertFilled(result);
    }

    @Test
    public void womanRunsBackwardOnBothResultScreens() {
        Intent intent = new Intent().putExtra("riqi", "1990-03-07").putExtra("shijian", "14:25").putExtra("sex", "女");
        // Both result activities get the same intent and must show the same chart.
        Activity[] screens = {Robolectric.buildActivity(BaZiJieGuoActivity.class, intent).setup().get(),
                Robolectric.buildActivity(com.bradatec.BaZiJieGuoActivity.class, intent).setup().get()};
        for (Activity a : screens) {
            assertEquals("坤造:", Screens.text(a, R.id.bzsex));
            // The woman's 大运 run backward from the month pillar 己卯 (戊寅, 丁丑…), while the man's run
            // forward (庚辰…).
            assertTrue(Screens.text(a, R.id.bzdayun).startsWith("戊寅 丁丑 丙子 乙亥 甲戌 癸酉 壬申 辛未"));
            // 惊蛰 1990-03-06 04:20 is 34 h 5 min back: 5 months 20 days.
            assertTrue(Screens.text(a, R.id.bzqiyun).endsWith("5个月开始起运"));
            // Birth in March plus the 5 months gives August 1990.
            assertEquals("命主公历1990年8月交运", Screens.text(a, R.id.bzjiaoyun));
            assertFilled(a);
        }
    }

    private static Activity[] bothResultScreens(String day, String time) {
        Intent intent = new Intent().putExtra("riqi", day).putExtra("shijian", time).putExtra("sex", "男");
        return new Activity[]{Robolectric.buildActivity(BaZiJieGuoActivity.class, intent).setup().get(),
                Robolectric.buildActivity(com.bradatec.BaZiJieGuoActivity.class, intent).setup().get()};
    }

    @Test
    public void startOfLuckCountsToTheNearestJieAcrossTheYearsEnds() {
        // day, time, 起运, 交运 for a man: forward in a 庚 year, backward in a 己 year.
        String[][] cases = {{"1990-03-07", "14:25", "命主出生后9年7个月开始起运", "命主公历1999年10月交运"},
                {"1990-12-28", "10:00", "命主出生后2年11个月开始起运", "命主公历1993年11月交运"},
                {"1990-01-02", "10:00", "命主出生后8年7个月开始起运", "命主公历1998年8月交运"}};
        // The date is the failure message. 交运 is the birth year and month plus the 起运 span, with
        // the months carrying over into the year: March 1990 plus 9 years 7 months gives October
        // 1999, and December 1990 plus 2 years 11 months gives November 1993.
        for (String[] c : cases) {
            for (Activity a : bothResultScreens(c[0], c[1])) {
                assertEquals(c[0], c[2], Screens.text(a, R.id.bzqiyun));
                assertEquals(c[0], c[3], Screens.text(a, R.id.bzjiaoyun));
            }
        }
        // Past either end of the term table there is no 节 to count to: the chart still shows.
        for (String day : new String[]{"1900-01-02", "2100-12-25"}) {
            for (Activity a : bothResultScreens(day, "10:00")) {
                // With no term to count to, 交运 stays empty, yet the first 大运 row still lists eight
                // pillars.
                assertEquals("", Screens.text(a, R.id.bzjiaoyun));
                assertEquals(8, Screens.text(a, R.id.bzdayun).split("\n")[0].trim().split(" ").length);
            }
        }
    }

    @Test
    public void tenGodsHiddenStemsNaYinAndStages() {
        // The put methods are called before the lookups in this test.
        ShiShen.putShiShen();
        WuXing.putWuXingAll();
        NaYin.putNaYin();
        DiShi.putDiShi();
        assertEquals("比肩", BaZi.GetShiShen("甲", "甲"));
        assertEquals("伤官", BaZi.GetShiShen("甲", "丁"));
        assertEquals("正财", BaZi.GetShiShen("甲", "己"));
        assertEquals("七杀", BaZi.GetShiShen("甲", "庚"));
        assertEquals("正印", BaZi.GetShiShen("甲", "癸"));
        assertEquals("正官", BaZi.GetShiShen("癸", "戊"));
        assertEquals("金", BaZi.GetTgDzWx("申"));
        assertEquals("土", BaZi.GetTgDzWx("戊"));
        assertEquals("己癸辛", BaZi.GetDzCgQuan("丑"));
        assertEquals("壬甲", BaZi.GetDzCgQuan("亥"));
        assertEquals("海中金", NaYin.getNaYin("甲子"));
        assertEquals("大海水", NaYin.getNaYin("癸亥"));
        // The stage lookup is keyed by the stem and branch joined, for example 甲 with 亥.
        assertEquals("长生", DiShi.getDiShi("甲亥"));
        assertEquals("帝旺", DiShi.getDiShi("甲卯"));
        assertEquals("长生", DiShi.getDiShi("乙午"));
        assertEquals("帝旺", DiShi.getDiShi("乙寅"));
        assertEquals("甲子", BaZi.GetNianGanZhi(1984));
        // True for the yang stem 庚, false for the yin stem 辛.
        assertTrue(BaZi.IsYinOrYang("庚"));
        assertFalse(BaZi.IsYinOrYang("辛"));
        // 卯月 未时: 2 + 6 = 8 → 未, stem from 庚 year (戊寅 on).
        assertEquals("癸未", MingGong.getMingGong("庚", "卯", "未"));
    }
}
