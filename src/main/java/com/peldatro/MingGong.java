package com.peldatro;

/**
 * 命宫.
 */
public class MingGong {

    /**
     * Month plus hour, both counted from 寅 = 1: below 14 the palace is 14 minus the sum, else 26 minus it,
     * counted from 寅 = 1; its stem follows the year stem (五虎遁).
     */
    public static String getMingGong(String yearGan, String monthZhi, String hourZhi) {
        // 寅 becomes 1 and 丑 12, e.g. 卯 (index 3) gives 2.
        int month = SiZhu.mod(SiZhu.indexOf(SiZhu.DiZhi, monthZhi) - 2, 12) + 1;
        int hour = SiZhu.mod(SiZhu.indexOf(SiZhu.DiZhi, hourZhi) - 2, 12) + 1;
        int sum = month + hour;
        int gong = sum < 14 ? 14 - sum : 26 - sum;
        int yg = SiZhu.indexOf(SiZhu.TianGan, yearGan);
        // Gong 1 is 寅; a 甲 year with gong 1 gives 丙寅.
        return SiZhu.TianGan[(yg % 5 * 2 + 2 + gong - 1) % 10] + SiZhu.DiZhi[(gong + 1) % 12];
    }
}
