/*
 * Fills a table that gives each of the sixty 干支 its 纳音 name. getNaYin only reads this table, so
 * putNaYin must run first or lookups return null.
 */
package com.peldatro;

import java.util.HashMap;

/**
 * 纳音: one name for each pair of the sixty 干支, from 甲子乙丑 on.
 */
public class NaYin {

    static final HashMap<String, String> NaYinTable = new HashMap<String, String>();

    public static void putNaYin() {
        String[] names = {"海中金", "炉中火", "大林木", "路旁土", "剑锋金", "山头火", "涧下水", "城头土", "白蜡金", "杨柳木",
                "泉中水", "屋上土", "霹雳火", "松柏木", "长流水", "沙中金", "山下火", "平地木", "壁上土", "金箔金",
                "覆灯火", "天河水", "大驿土", "钗钏金", "桑柘木", "大溪水", "沙中土", "天上火", "石榴木", "大海水"};
        for (int i = 0; i < 60; i++) {
            // i % 10 and i % 12 walk the sixty-day cycle, and i / 2 gives each pair one name. For
            // example, i = 0 (甲子) and i = 1 (乙丑) both map to 海中金, and i = 59 (癸亥) maps to 大海水.
            NaYinTable.put(SiZhu.TianGan[i % 10] + SiZhu.DiZhi[i % 12], names[i / 2]);
        }
    }

    public static String getNaYin(String ganzhi) {
        return NaYinTable.get(ganzhi);
    }
}
