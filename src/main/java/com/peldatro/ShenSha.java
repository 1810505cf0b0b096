package com.peldatro;

/**
 * 神煞表.
 */
public class ShenSha {

    /**
     * It fills nothing, so calling it any number of times has no effect.
     */
    public static void putShenSha() {
        // No screen reads a 神煞 table.
    }
}
