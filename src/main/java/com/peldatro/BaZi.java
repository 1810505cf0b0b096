package com.peldatro;

/**
 * 八字: the calendar of SiZhu, with the members that only the 八字 screens call.
 */
public class BaZi extends SiZhu {

    /** The ten god of a stem, seen from the day stem; reads the table of ShiShen.putShiShen. */
    public static String GetShiShen(String riGan, String gan) {
        return ShiShen.ShiShenTable.get(riGan + gan);
    }

    /** The ten gods of the year, month and hour stems. */
    public static String GetShiShen() {
        // Reads the pillar fields, so GetBaZiGanZhi must have run first.
        return GetShiShen(dg1, yg1) + " " + GetShiShen(dg1, mg1) + " " + GetShiShen(dg1, tg1);
    }

    /** The element of a stem or branch; reads the table of WuXing.putWuXingAll. */
    public static String GetTgDzWx(String tgdz) {
        return WuXing.WuXingTable.get(tgdz);
    }

    /** True for a yang stem. */
    public static boolean IsYinOrYang(String gan) {
        // An unknown stem gives index -1, and -1 % 2 is -1, so it counts as yin.
        return indexOf(TianGan, gan) % 2 == 0;
    }

    /** The hidden stems of a branch, main one first. */
    public static String GetDzCgQuan(String zhi) {
        // Indexed 子 to 亥; an unknown branch gives -1 and throws.
        return new String[]{"癸", "己癸辛", "甲丙戊", "乙", "戊乙癸", "丙庚戊", "丁己", "己丁乙", "庚壬戊", "辛", "戊辛丁", "壬甲"}
                [indexOf(DiZhi, zhi)];
    }

    /** 胎元 stem: the position after the month stem. */
    public static int GetPosTianGan(String[] tianGan, String gan) {
        // Wraps, so 癸 gives 0 (甲).
        return (indexOf(tianGan, gan) + 1) % tianGan.length;
    }

    /** 胎元 branch: three positions after the month branch. */
    public static int GetPosDiZhi(String[] diZhi, String zhi) {
        // E.g. 亥 (11) gives 2 (寅).
        return (indexOf(diZhi, zhi) + 3) % diZhi.length;
    }

    /** The pillar of a year, e.g. 1984 → 甲子. */
    public static String GetNianGanZhi(int year) {
        // The plain year number; the 立春 boundary is not applied here.
        return TianGan[mod(year - 4, 10)] + DiZhi[mod(year - 4, 12)];
    }
}
