package com.peldatro;

/**
 * 组合分析表.
 */
public class JiChuFenXi {

    /**
     * It fills nothing, so calling it any number of times has no effect.
     */
    public static void putXiangMuJieXi() {
        // No screen reads a 组合分析 table.
    }
}
