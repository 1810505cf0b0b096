/*
 * Maps the 24 compass labels to group numbers and holds fixed lookup tables. GetShanXiangIndex
 * converts a label string to a ShanXiangList constant and returns one of 1, 2, 6, 7 or 9.
 */
package com.peldatro;

public class FengShui {
    /**
     * Constants are laid out one line per group, in the same grouping GetShanXiangIndex uses.
     */
    public enum ShanXiangList {
        子, 癸, 甲, 申,
        坤, 壬, 乙, 卯, 未,
        戌, 乾, 亥, 辰, 巽, 巳,
        艮, 丙, 辛, 酉, 丑,
        寅, 午, 庚, 丁;
    }

    /**
     * Holds the same 24 labels as ShanXiangList, but in a different order, so an index here does
     * not match an enum ordinal.
     */
    public static String sx1 []={"壬","子","癸","丑","艮","寅","甲","卯",
            "乙","辰","巽","巳","丙","午","丁","未","坤","申","庚","酉","辛","戌","乾","亥"};
    public static String BaGua[]={"乾","兑","离","震","巽","坎","艮","坤"};
    /**
     * Has eight entries, so each value lines up with the BaGua entry at the same index.
     */
    public static Integer jiu[]={1,8,3,4,9,2,7,6};

    /**
     * The numeral for n (1 to 9) is at daxie[n-1], e.g. 5 gives daxie[4].
     */
    public static String daxie[]={"一","二","三","四","五","六","七","八","九"};

    public static int GetShanXiangIndex(String sx){
        int tqindex=0;

        // valueOf throws IllegalArgumentException for any string that is not a constant name, and
        // NullPointerException for null. Every constant has a case below, so the initial 0 is
        // never returned.
        switch (ShanXiangList.valueOf(sx)) {
            // Example: "申" falls in this first group and returns 1.
            case 子:
                tqindex=1;
                break;
            case 癸:
                tqindex=1;
                break;
            case 甲:
                tqindex=1;
                break;
            case 申:
                tqindex=1;
                break;

            case 坤:
                tqindex=2;
                break;
            case 壬:
                tqindex=2;
                break;
            case 乙:
                tqindex=2;
                break;
            case 卯:
                tqindex=2;
                break;
            case 未:
                tqindex=2;
                break;

            case 戌:
                tqindex=6;
                break;
            case 乾:
                tqindex=6;
                break;
            case 亥:
                tqindex=6;
                break;
            case 辰:
                tqindex=6;
                break;
            case 巽:
                tqindex=6;
                break;
            case 巳:
                tqindex=6;
                break;

            case 艮:
                tqindex=7;
                break;
            case 丙:
                tqindex=7;
                break;
            case 辛:
                tqindex=7;
                break;
            case 酉:
                tqindex=7;
                break;
            case 丑:
                tqindex=7;
                break;

            case 寅:
                tqindex=9;
                break;
            case 午:
                tqindex=9;
                break;
            case 庚:
                tqindex=9;
                break;
            case 丁:
                tqindex=9;
                break;

        }
        return tqindex;
    }
}
