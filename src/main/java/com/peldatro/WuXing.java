package com.peldatro;

import java.util.HashMap;

/**
 * 五行 of the stems and branches.
 */
public class WuXing {

    static final HashMap<String, String> WuXingTable = new HashMap<String, String>();

    public static void putWuXingAll() {
        // Stems pair up, so i / 2 picks the element, e.g. 庚 (6) gives 金.
        for (int i = 0; i < 10; i++) WuXingTable.put(SiZhu.TianGan[i], SiZhu.WuXingOrder.substring(i / 2, i / 2 + 1));
        // Stems and branches share no character, so one table holds both.
        for (int i = 0; i < 12; i++) WuXingTable.put(SiZhu.DiZhi[i], SiZhu.ZhiWuXing.substring(i, i + 1));
    }

    public static void putRiGan() {
        // No screen reads a 日干 table.
    }

    public static void putQiongTongBaoJian() {
        // No screen reads a 穷通宝鉴 table.
    }
}
