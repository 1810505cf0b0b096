package com.peldatro;

/**
 * 天干地支强度表.
 */
public class QiangDuBiao {

    /**
     * Both fillers add nothing, so they may be called in any order.
     */
    public static void putTianGanQiangDu() {
        // No screen reads a 天干强度 table.
    }

    public static void putDiZhiQiangDu() {
        // No screen reads a 地支强度 table.
    }
}
