/*
 * Builds the lookup tables for the 奇门 screens. Each of the 81 pairs of plate stems gets a pattern
 * name and a phrase, both split from one KEYING entry. Each name of the 八神, 九星 and 八门 gets its
 * note. The put methods fill the tables and the get methods only read them, so each put must run
 * before its get; an unknown key returns null.
 */
package com.peldatro;

import java.util.HashMap;

/**
 * 十干克应 of a heaven-plate stem over an earth-plate stem, and short notes on the 八神, 九星 and
 * 八门.
 */
public class ShiGanKeYing {

    /**
     * Both tables are keyed by heaven stem + earth stem as two characters, e.g. 丙戊, and are filled
     * together from the same entry.
     */
    static final HashMap<String, String> KeYingTable = new HashMap<String, String>();
    static final HashMap<String, String> KeYingJieShiTable = new HashMap<String, String>();
    /**
     * Keyed by the two-character name at the head of each note, e.g. 休门.
     */
    static final HashMap<String, String> JieShiTable = new HashMap<String, String>();

    /** The nine stems of the plates, in the order of the rows and columns below. */
    static final String STEMS = "戊己庚辛壬癸丁丙乙";
    /** Row = heaven stem, column = earth stem: pattern：phrase. */
    static final String[][] KEYING = {
            {"伏吟：凡事阻滞，宜守", "贵人入狱：公私皆不利", "值符飞宫：吉事不吉，凶事更凶", "青龙折足：吉门尚可，凶门失财",
                    "青龙入天牢：凡事不吉", "青龙华盖：吉门吉，凶门不利", "青龙耀明：宜见贵求名", "青龙返首：大吉，所谋皆遂", "青龙合灵：门吉事吉，门凶事凶"},
            {"犬遇青龙：门吉谋望遂意", "地户逢鬼：百事不遂", "利格反名：词讼先动者不利", "游魂入墓：防鬼魅作祟",
                    "地网高张：奸情伤杀", "地刑玄武：疾病垂危，防囚狱", "朱雀入墓：文书词讼，先曲后直", "火悖地户：防阴人相害", "墓神不明：宜遁迹隐形"},
            {"天乙伏宫：百事不可谋", "官府刑格：主官司口舌", "太白同宫：官灾横祸", "白虎干格：远行车折马伤",
                    "移荡格：远行迷路，音信难通", "大格：行人不至，官事不止", "亭亭之格：因私起讼，门吉有救", "太白入荧：占贼必来", "太白逢星：退吉进凶"},
            {"困龙被伤：官司破财，守分尚可", "入狱自刑：奴仆背主，讼事难伸", "白虎出力：主客相残", "伏吟天庭：公废私就，自罹罪名",
                    "凶蛇入狱：两男争女，讼狱不息", "天牢华盖：动止乖张", "狱神得奇：经商倍利，囚人逢赦", "干合悖师：因财致讼", "白虎猖狂：远行多灾"},
            {"小蛇化龙：男人发达，女产婴童", "反吟蛇刑：官司败诉", "太白擒蛇：刑狱公平", "腾蛇相缠：纵得吉门，亦不能安",
                    "蛇入地罗：外人缠绕，内事索索", "幼女奸淫：家丑外扬", "干合蛇刑：文书牵连", "水蛇入火：官灾刑禁", "小蛇得势：女人柔顺，男人通达"},
            {"天乙会合：财喜婚姻吉", "华盖地户：音信皆阻", "太白入网：争讼自罹罪责", "网盖天牢：占病占讼大凶",
                    "复见腾蛇：嫁娶重婚", "天网四张：病讼皆伤", "腾蛇夭矫：文书官司，火焚难逃", "华盖悖师：贵贱皆不利", "华盖逢星：贵人禄位，常人平安"},
            {"青龙转光：官人升迁，常人威昌", "火入勾陈：奸私仇冤，事因女人", "年月日时格：文书阻隔，行人必归", "朱雀入狱：罪人释囚，官人失位",
                    "五神互合：贵人恩诏，讼狱公平", "朱雀投江：音信沉溺", "奇入太阴：文书即至，喜事遂心", "星随月转：贵人高升", "人遁吉格：婚姻财帛有喜"},
            {"飞鸟跌穴：百事可为", "火悖入刑：囚人刑杖，文书不行", "荧入太白：门户破败，盗贼耗失", "谋事就成：病人不凶",
                    "火入天罗：为客不利，是非颇多", "华盖悖师：阴人害事", "月奇朱雀：贵人文书吉利", "月奇悖师：文书逼迫，破耗遗失", "日月并行：公谋私为皆吉"},
            {"利阴害阳：门凶事必凶", "日奇入雾：门凶必凶", "日奇被刑：争讼财产", "青龙逃走：人亡财破",
                    "日奇入地：尊卑悖乱，官讼是非", "华盖逢星：遁迹修道", "奇仪相佐：百事皆可为", "奇仪顺遂：吉星迁官进职", "日奇伏吟：只宜安分守身"}};

    public static void putShiGanKeYing() {
        for (int t = 0; t < 9; t++) {
            for (int d = 0; d < 9; d++) {
                // Every entry has exactly one full-width colon, so entry[0] is the pattern and
                // entry[1] is the phrase.
                String[] entry = KEYING[t][d].split("：");
                // Row t and column d index STEMS. For example, KEYING[7][0] gets the key 丙 + 戊 and
                // the pattern 飞鸟跌穴.
                String key = STEMS.substring(t, t + 1) + STEMS.substring(d, d + 1);
                KeYingTable.put(key, entry[0]);
                KeYingJieShiTable.put(key, entry[1]);
            }
        }
    }

    /** The pattern of heaven stem + earth stem, e.g. 丙戊 → 飞鸟跌穴. */
    public static String getShiGanKeYing(String key) {
        return KeYingTable.get(key);
    }

    /**
     * Returns the phrase for the same key, e.g. 丙戊 → 百事可为.
     */
    public static String getShiGanKeYingJieShi(String key) {
        return KeYingJieShiTable.get(key);
    }

    /** Notes on the 八神, the 九星 and the 八门. */
    public static void putRiGanJieShi() {
        // Every name here is two characters, so substring(0, 2) of each note gives its key, while
        // the stored note still begins with the name.
        String[] notes = {"值符：百神之首，主贵人扶助。", "螣蛇：主虚惊怪异。", "太阴：主阴佑暗助。", "六合：主婚姻交易和合。",
                "白虎：主凶险刑伤。", "玄武：主盗贼暗昧。", "九地：主坚守藏匿。", "九天：主远行扬威。",
                "天蓬：水星，宜守不宜攻。", "天任：土星，利求财嫁娶。", "天冲：木星，宜出兵报仇。", "天辅：木星，利文教求学。",
                "天英：火星，宜谒贵献策。", "天芮：土星，主病患，宜求师。", "天柱：金星，主口舌惊恐。", "天心：金星，利求医问药。",
                "天禽：土星，百事皆吉。", "休门：吉门，宜见贵休养。", "生门：吉门，利营生求财。", "伤门：凶门，宜捕猎讨债。",
                "杜门：平门，宜躲灾隐藏。", "景门：平门，利文书献策。", "死门：凶门，宜吊丧行刑。", "惊门：凶门，主惊恐官讼。",
                "开门：吉门，利开业远行。"};
        for (String note : notes) {
            JieShiTable.put(note.substring(0, 2), note);
        }
    }

    /**
     * Returns the whole note with its name, e.g. 天心 → 天心：金星，利求医问药。
     */
    public static String getJieShi(String name) {
        return JieShiTable.get(name);
    }
}
