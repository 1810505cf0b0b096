package com.peldatro;

import java.util.HashMap;

/**
 * 地势 (十二长生) of each branch for each day stem: yang stems run forward from their 长生, yin
 * stems backward.
 */
public class DiShi {

    static final HashMap<String, String> DiShiTable = new HashMap<String, String>();

    public static void putDiShi() {
        String[] stages = {"长生", "沐浴", "冠带", "临官", "帝旺", "衰", "病", "死", "墓", "绝", "胎", "养"};
        // 长生 branch of 甲乙丙丁戊己庚辛壬癸: 亥 午 寅 酉 寅 酉 巳 子 申 卯.
        int[] changSheng = {11, 6, 2, 9, 2, 9, 5, 0, 8, 3};
        for (int g = 0; g < 10; g++) {
            for (int s = 0; s < 12; s++) {
                // Yang stems step forward, yin stems back: 乙 has 长生 at 午, so its 沐浴 falls on 巳.
                int zhi = SiZhu.mod(changSheng[g] + (g % 2 == 0 ? s : -s), 12);
                // Keys are stem + branch, e.g. 甲亥 gives 长生.
                DiShiTable.put(SiZhu.TianGan[g] + SiZhu.DiZhi[zhi], stages[s]);
            }
        }
    }

    public static String getDiShi(String ganzhi) {
        return DiShiTable.get(ganzhi);
    }
}
