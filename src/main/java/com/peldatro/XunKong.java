package com.peldatro;

import java.util.HashMap;

/**
 * 旬空 and the 神煞 the 六爻, 梅花 and 奇门 screens show: 日禄, 驿马, 贵人, 六神.
 */
public class XunKong {

    static final HashMap<String, String> XunShouTable = new HashMap<String, String>();
    static final HashMap<String, String> KongWangTable = new HashMap<String, String>();
    static final HashMap<String, String> RiLuTable = new HashMap<String, String>();
    static final HashMap<String, String> MaWeiTable = new HashMap<String, String>();
    static final HashMap<String, String> MaXingTable = new HashMap<String, String>();
    static final HashMap<String, String> GuiRenTable = new HashMap<String, String>();
    static final HashMap<String, String> LiuShenTable = new HashMap<String, String>();

    /** Each of the sixty 干支 gets its 旬首 and the two branches its 旬 leaves empty. */
    public static void putXunKong() {
        for (int i = 0; i < 60; i++) {
            // i walks the sixty cycle; start is the 甲 pillar of its 旬. 乙未 is 31, so start is 30,
            // 甲午.
            int start = i / 10 * 10;
            String ganzhi = SiZhu.TianGan[i % 10] + SiZhu.DiZhi[i % 12];
            XunShouTable.put(ganzhi, "甲" + SiZhu.DiZhi[start % 12]);
            // The 旬 covers ten branches from start; the next two are empty: 40 and 41 give 辰巳.
            KongWangTable.put(ganzhi, SiZhu.DiZhi[(start + 10) % 12] + SiZhu.DiZhi[(start + 11) % 12]);
        }
    }

    /** The 旬首 of a 干支, e.g. 乙未 → 甲午. */
    public static String getXunKong(String ganzhi) {
        return XunShouTable.get(ganzhi);
    }

    /** The two empty branches of a 干支's 旬, e.g. 乙未 → 辰巳. */
    public static String getXunKongJieShi(String ganzhi) {
        return KongWangTable.get(ganzhi);
    }

    /** 日禄 of each day stem. */
    public static void putRiLu() {
        // Indexed like TianGan.
        String lu = "寅卯巳午巳午申酉亥子";
        for (int i = 0; i < 10; i++) RiLuTable.put(SiZhu.TianGan[i], lu.substring(i, i + 1));
    }

    public static String getRiLu(String gan) {
        return RiLuTable.get(gan);
    }

    /** 驿马: 申子辰 寅, 寅午戌 申, 巳酉丑 亥, 亥卯未 巳. */
    static void putYiMa(HashMap<String, String> table) {
        // Keyed by branch; the pattern repeats every four branches because the groups are the
        // branch mod 4.
        String ma = "寅亥申巳寅亥申巳寅亥申巳";
        for (int i = 0; i < 12; i++) table.put(SiZhu.DiZhi[i], ma.substring(i, i + 1));
    }

    /** 马星 of the day branch. */
    public static void putMaWei() {
        putYiMa(MaWeiTable);
    }

    public static String getMaWei(String zhi) {
        return MaWeiTable.get(zhi);
    }

    /** 马星 of the hour branch, for 奇门. */
    public static void putMaXing() {
        // MaWeiTable and MaXingTable get identical contents.
        putYiMa(MaXingTable);
    }

    public static String getMaXing(String zhi) {
        return MaXingTable.get(zhi);
    }

    /** 天乙贵人: 甲戊庚 丑未, 乙己 子申, 丙丁 亥酉, 壬癸 卯巳, 辛 午寅. */
    public static void putGuiRenWei() {
        // Indexed like TianGan; each value is two branches.
        String[] gui = {"丑未", "子申", "亥酉", "亥酉", "丑未", "子申", "丑未", "午寅", "卯巳", "卯巳"};
        for (int i = 0; i < 10; i++) GuiRenTable.put(SiZhu.TianGan[i], gui[i]);
    }

    public static String getGuiRenWei(String gan) {
        return GuiRenTable.get(gan);
    }

    public static void putJieLuKongWang() {
        // No screen reads a 截路空亡 table.
    }

    public static void putXiShenWei() {
        // No screen reads a 喜神 table.
    }

    /**
     * 六神 from the bottom line: 甲乙 青龙, 丙丁 朱雀, 戊 勾陈, 己 螣蛇, 庚辛 白虎, 壬癸 玄武; the
     * table holds the six lines top line first.
     */
    public static void putLiuShen() {
        String[] shen = {"青龙", "朱雀", "勾陈", "螣蛇", "白虎", "玄武"};
        // The 六神 of the bottom line for each stem, indexed like TianGan.
        int[] start = {0, 0, 1, 1, 2, 3, 4, 4, 5, 5};
        for (int g = 0; g < 10; g++) {
            StringBuilder sb = new StringBuilder();
            for (int line = 5; line >= 0; line--) {
                sb.append(shen[(start[g] + line) % 6]).append(line > 0 ? "\n" : "");
            }
            LiuShenTable.put(SiZhu.TianGan[g], sb.toString());
        }
    }

    public static String getLiuShen(String gan) {
        return LiuShenTable.get(gan);
    }
}
