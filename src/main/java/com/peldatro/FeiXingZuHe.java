package com.peldatro;

import java.util.HashMap;

/**
 * 飞星组合: a short reading of each mountain star and facing star pair, keyed "山星 向星".
 */
public class FeiXingZuHe {

    static final HashMap<String, String> ZuHeTable = new HashMap<String, String>();

    /** Stars one to nine with their elements; the reading follows how the two elements meet. */
    public static void putFeiXingZuHe() {
        String[] stars = {"一白贪狼", "二黑巨门", "三碧禄存", "四绿文曲", "五黄廉贞", "六白武曲", "七赤破军", "八白左辅", "九紫右弼"};
        String wx = "水土木木土金金土火";
        String[] readings = {"比和，同气相助。", "山生向，人丁助财。", "山克向，主财来多阻。", "向克山，主人丁受损。", "向生山，旺丁得助。"};
        for (int m = 0; m < 9; m++) {
            for (int f = 0; f < 9; f++) {
                // Steps from the mountain element to the facing one in 生 order 木火土金水, e.g.
                // mountain 1 (水), facing 3 (木): (0 - 4) mod 5 = 1, 山生向.
                int rel = SiZhu.mod(SiZhu.WuXingOrder.indexOf(wx.charAt(f)) - SiZhu.WuXingOrder.indexOf(wx.charAt(m)), 5);
                ZuHeTable.put((m + 1) + " " + (f + 1), stars[m] + wx.charAt(m) + "与" + stars[f] + wx.charAt(f) + "：" + readings[rel]);
            }
        }
    }

    public static String getFeiXingZuHe(String key) {
        return ZuHeTable.get(key);
    }
}
