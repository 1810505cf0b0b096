/*
 * Calls SiZhu's calendar routines directly. GetBaZiGanZhi returns nothing that is checked here; it
 * writes the four pillars into the static fields ygz, mgz, dgz and tgz, which pillars reads right
 * after the call, so concurrent calls would mix results. GetLunarCalendar likewise leaves
 * nlShengXiao, nlMonthNum and nlDayNum set for the reads that follow it. The last test reads the
 * raw term table R.raw.cal as GBK text, checks its row count and compares the February 2024 row
 * with known times.
 */
package com.peldatro;

import static org.junit.Assert.assertEquals;

import com.obvotor.bradatec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class SiZhuTest {

    /**
     * All arguments are strings; an hour without a leading zero, such as "9", is accepted.
     */
    private static String pillars(String y, String m, String d, String h) {
        SiZhu.GetBaZiGanZhi(y, m, d, h);
        return SiZhu.ygz + " " + SiZhu.mgz + " " + SiZhu.dgz + " " + SiZhu.tgz;
    }

    @Test
    public void pillarsFollowTermsDayCountAndHour() {
        assertEquals("庚午 己卯 辛未 乙未", pillars("1990", "03", "07", "14"));
        assertEquals("丙午 庚子 辛酉 癸巳", pillars("2026", "12", "13", "9"));
        // 立春 2024 falls at 16:27: the year and the month change with it.
        assertEquals("癸卯 乙丑 戊戌 丁巳", pillars("2024", "02", "04", "10"));
        assertEquals("甲辰 丙寅 戊戌 辛酉", pillars("2024", "02", "04", "17"));
        // 23:00 is already the next day's 子 hour; 22:00 still 亥.
        assertEquals("癸亥", pillars("2024", "02", "04", "22").substring(9));
        assertEquals("甲子", pillars("2024", "02", "04", "23").substring(9));
        assertEquals("甲子", pillars("1949", "10", "01", "12").substring(6, 8));
    }

    @Test
    public void lunarDateWithLeapMonths() {
        assertEquals("庚午年二月十一", SiZhu.GetLunarCalendar("1990", "03", "07", "14"));
        assertEquals("马", SiZhu.nlShengXiao);
        assertEquals("2", SiZhu.nlMonthNum);
        assertEquals("11", SiZhu.nlDayNum);
        assertEquals("癸卯年腊月廿五", SiZhu.GetLunarCalendar("2024", "02", "04", "10"));
        assertEquals("丙午年冬月初五", SiZhu.GetLunarCalendar("2026", "12", "13", "9"));
        assertEquals("癸卯年闰二月廿九", SiZhu.GetLunarCalendar("2023", "04", "19", "12"));
        assertEquals("癸卯年三月初一", SiZhu.GetLunarCalendar("2023", "04", "20", "12"));
    }

    @Test
    public void termTableAgreesWithKnownTerms() throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.cal), "GBK"));
        String line;
        int lines = 0;
        String feb2024 = null;
        while ((line = in.readLine()) != null) {
            lines++;
            if (line.contains(",2024,02,")) feb2024 = line;
        }
        // The row count must be exactly 201 × 12 = 2412.
        assertEquals(201 * 12, lines);
        // Fields split on commas: f[3], f[6] and f[7] are the first term's day, hour and minute;
        // for the second term f[8] is the day, but the hour is f[10] and the minute f[9], the
        // reverse order.
        String[] f = feb2024.split(",");
        // 立春 2024-02-04 16:27 and 雨水 02-19 12:13, within a few minutes.
        assertEquals("04", f[3]);
        // Compared in minutes with a tolerance of 3: 16 × 60 + 27 = 987.
        assertEquals(16 * 60 + 27, Integer.parseInt(f[6]) * 60 + Integer.parseInt(f[7]), 3);
        assertEquals("19", f[8]);
        assertEquals(12 * 60 + 13, Integer.parseInt(f[10]) * 60 + Integer.parseInt(f[9]), 3);
    }
}
