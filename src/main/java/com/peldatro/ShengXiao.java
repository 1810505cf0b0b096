package com.peldatro;

/**
 * 生肖.
 */
public class ShengXiao {

    /**
     * It fills nothing, so calling it any number of times has no effect.
     */
    public static void putShengXiao() {
        // No screen reads a 生肖 table; the lunar year's animal comes with SiZhu's lunar date.
    }
}
