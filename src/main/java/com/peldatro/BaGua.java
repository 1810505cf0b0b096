package com.peldatro;

import java.util.HashMap;

/**
 * 六十四卦: names keyed by upper + lower 先天 number, and by name the 卦辞 and the 伏神.
 */
public class BaGua {

    static final HashMap<String, String> BaGuaTable = new HashMap<String, String>();
    static final HashMap<String, String> JieShiTable = new HashMap<String, String>();
    static final HashMap<String, String> FuShenTable = new HashMap<String, String>();

    /** Row = upper trigram, column = lower, both in 先天 order 乾 兑 离 震 巽 坎 艮 坤: name：卦辞. */
    static final String[][] GUA = {
            {"乾：元亨利贞。", "履：履虎尾，不咥人，亨。", "同人：同人于野，亨，利涉大川。", "无妄：元亨利贞，其匪正有眚。",
                    "姤：女壮，勿用取女。", "讼：有孚窒惕，中吉终凶。", "遁：亨，小利贞。", "否：否之匪人，不利君子贞。"},
            {"夬：扬于王庭，孚号有厉。", "兑：亨，利贞。", "革：巳日乃孚，元亨利贞，悔亡。", "随：元亨利贞，无咎。",
                    "大过：栋桡，利有攸往，亨。", "困：亨，贞大人吉，无咎。", "咸：亨，利贞，取女吉。", "萃：亨，王假有庙，利见大人。"},
            {"大有：元亨。", "睽：小事吉。", "离：利贞，亨，畜牝牛吉。", "噬嗑：亨，利用狱。",
                    "鼎：元吉，亨。", "未济：亨，小狐汔济，濡其尾，无攸利。", "旅：小亨，旅贞吉。", "晋：康侯用锡马蕃庶，昼日三接。"},
            {"大壮：利贞。", "归妹：征凶，无攸利。", "丰：亨，王假之，勿忧，宜日中。", "震：亨，震来虩虩，笑言哑哑。",
                    "恒：亨，无咎，利贞，利有攸往。", "解：利西南，无所往，其来复吉。", "小过：亨，利贞，可小事，不可大事。", "豫：利建侯行师。"},
            {"小畜：亨，密云不雨，自我西郊。", "中孚：豚鱼吉，利涉大川，利贞。", "家人：利女贞。", "益：利有攸往，利涉大川。",
                    "巽：小亨，利有攸往，利见大人。", "涣：亨，王假有庙，利涉大川。", "渐：女归吉，利贞。", "观：盥而不荐，有孚颙若。"},
            {"需：有孚，光亨，贞吉，利涉大川。", "节：亨，苦节不可贞。", "既济：亨小，利贞，初吉终乱。", "屯：元亨利贞，勿用有攸往，利建侯。",
                    "井：改邑不改井，无丧无得。", "坎：习坎，有孚，维心亨，行有尚。", "蹇：利西南，不利东北，利见大人。", "比：吉，原筮元永贞，无咎。"},
            {"大畜：利贞，不家食吉，利涉大川。", "损：有孚，元吉，无咎，可贞。", "贲：亨，小利有攸往。", "颐：贞吉，观颐，自求口实。",
                    "蛊：元亨，利涉大川。", "蒙：亨，匪我求童蒙，童蒙求我。", "艮：艮其背，不获其身，无咎。", "剥：不利有攸往。"},
            {"泰：小往大来，吉亨。", "临：元亨利贞，至于八月有凶。", "明夷：利艰贞。", "复：亨，出入无疾，朋来无咎。",
                    "升：元亨，用见大人，勿恤，南征吉。", "师：贞，丈人吉，无咎。", "谦：亨，君子有终。", "坤：元亨，利牝马之贞。"}};

    /**
     * Fills the names, the 卦辞 and the 伏神: a relation missing from a hexagram's six lines is
     * taken, with its line, from the pure hexagram of its palace.
     */
    public static void putBaGua() {
        // Top line first, the order of the six-line strings that GetBenGuaGanZhi and
        // GetLiuYaoLiuQin build.
        String[] lines = {"上", "五", "四", "三", "二", "初"};
        for (int u = 0; u < 8; u++) {
            for (int l = 0; l < 8; l++) {
                String[] entry = GUA[u][l].split("：");
                // A pure hexagram reads like 乾为天; any other joins the two images to its name, e.g.
                // upper 0 and lower 1 give 天泽履.
                String name = u == l ? SiZhu.GuaName[u] + "为" + SiZhu.GuaXiang[u]
                        : SiZhu.GuaXiang[u] + SiZhu.GuaXiang[l] + entry[0];
                // Keys run from "11" to "88", upper number first.
                BaGuaTable.put((u + 1) + "" + (l + 1), name);
                JieShiTable.put(name, entry[0] + "：" + entry[1]);

                String gong = SiZhu.GetLiuYaoBenGongGua(SiZhu.GuaMa[u], SiZhu.GuaMa[l]);
                String wuxing = SiZhu.GetBenGuaWuXing(gong);
                String own = SiZhu.GetLiuYaoLiuQin(wuxing, SiZhu.GetBenGuaGanZhi(String.valueOf(u + 1), "up")
                        + SiZhu.GetBenGuaGanZhi(String.valueOf(l + 1), "down"));
                // The 先天 number of the palace trigram, e.g. 震宫 gives "4".
                String p = String.valueOf(SiZhu.indexOf(SiZhu.GuaName, gong.substring(0, 1)) + 1);
                String pure = SiZhu.GetBenGuaGanZhi(p, "up") + SiZhu.GetBenGuaGanZhi(p, "down");
                String[] pureGanZhi = pure.split("\n");
                String[] pureLiuQin = SiZhu.GetLiuYaoLiuQin(wuxing, pure).split("\n");
                StringBuilder fushen = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    // The test is against all six lines of own, so a relation counts as shown
                    // wherever it appears.
                    if (!own.contains(pureLiuQin[i])) {
                        fushen.append(fushen.length() > 0 ? " " : "").append(lines[i]).append("爻")
                                .append(pureLiuQin[i]).append(pureGanZhi[i]);
                    }
                }
                // A pure hexagram matches its own palace line for line, so it always gets "111".
                FuShenTable.put(name, fushen.length() > 0 ? fushen.toString() : "111");
            }
        }
    }

    /** The hexagram named by upper + lower 先天 number, e.g. "44" → 震为雷. */
    public static String getBaGua(String shu) {
        return BaGuaTable.get(shu);
    }

    /** The 伏神 of a hexagram, or "111" when all six relations show. */
    public static String getFuShen(String name) {
        return FuShenTable.get(name);
    }

    /** One short 卦辞 line. */
    public static String getBaGuaJieShi(String name) {
        return JieShiTable.get(name);
    }
}
