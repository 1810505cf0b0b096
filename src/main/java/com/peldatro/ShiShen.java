package com.peldatro;

import java.util.HashMap;

/**
 * 十神: the ten gods of every pair of stems, keyed by day stem + other stem.
 */
public class ShiShen {

    static final HashMap<String, String> ShiShenTable = new HashMap<String, String>();

    /**
     * Fills the table from the elements (甲乙木 丙丁火 戊己土 庚辛金 壬癸水) and polarity: same
     * polarity gives the first name of each pair.
     */
    public static void putShiShen() {
        String[] names = {"比肩", "劫财", "食神", "伤官", "偏财", "正财", "七杀", "正官", "偏印", "正印"};
        for (int d = 0; d < 10; d++) {
            for (int g = 0; g < 10; g++) {
                // g / 2 and d / 2 are elements in 生 order: 0 same, 1 the day stem produces it, 2
                // controls it, 3 is controlled by it, 4 is produced by it. 甲 and 庚 give 3 with the
                // same polarity, 七杀.
                int relation = SiZhu.mod(g / 2 - d / 2, 5);
                ShiShenTable.put(SiZhu.TianGan[d] + SiZhu.TianGan[g], names[relation * 2 + (d % 2 == g % 2 ? 0 : 1)]);
            }
        }
    }

    public static void putShiShenWangShuai() {
        // No screen reads a 十神旺衰 table.
    }
}
