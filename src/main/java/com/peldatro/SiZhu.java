package com.peldatro;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.TimeZone;

/**
 * 四柱: the calendar that every chart rests on (pillars, solar terms, lunar date), and the 卦 and
 * 奇门 rules the screens share. All members are static; GetBaZiGanZhi fills the pillar and lunar
 * fields that the screens then read.
 */
public class SiZhu {

    /**
     * The order is fixed: indices here drive all the mod 10 and mod 12 arithmetic.
     */
    public static String[] TianGan = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static String[] DiZhi = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    /** The 24 solar terms, from 立春; term k lies at solar longitude 315 + 15k degrees. */
    public static String[] JieQi = {"立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑",
            "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒"};
    static String[] ShengXiao = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    /** 三奇六仪 with the 旬首 each 仪 hides, in 阳遁 order. */
    public static String[] LiuYi = {"戊甲子", "己甲戌", "庚甲申", "辛甲午", "壬甲辰", "癸甲寅", "丁", "丙", "乙"};
    /** 九星 round the ring from 坎 (palaces 1 8 3 4 9 2 7 6); 天芮 carries 天禽. */
    public static String[] JiuXing = {"天蓬", "天任", "天冲", "天辅", "天英", "天芮", "天柱", "天心"};
    public static String[] BaMen = {"休门", "生门", "伤门", "杜门", "景门", "死门", "惊门", "开门"};
    public static String[] BaShen = {"值符", "螣蛇", "太阴", "六合", "白虎", "玄武", "九地", "九天"};
    /**
     * Aligned by index with JiuXing, BaMen and BaShen.
     */
    static int[] RingPalace = {1, 8, 3, 4, 9, 2, 7, 6};

    /** 三元局数 (上中下) and 阳/阴 遁 for each term of JieQi. */
    static String[][] JuShu = {{"852", "阳"}, {"963", "阳"}, {"174", "阳"}, {"396", "阳"}, {"417", "阳"}, {"528", "阳"},
            {"417", "阳"}, {"528", "阳"}, {"639", "阳"}, {"936", "阴"}, {"825", "阴"}, {"714", "阴"},
            {"258", "阴"}, {"147", "阴"}, {"936", "阴"}, {"714", "阴"}, {"693", "阴"}, {"582", "阴"},
            {"693", "阴"}, {"582", "阴"}, {"471", "阴"}, {"174", "阳"}, {"285", "阳"}, {"396", "阳"}};

    /** Trigram codes, top line first, by 先天 number 1-8: 乾 兑 离 震 巽 坎 艮 坤. */
    static String[] GuaMa = {"111", "011", "101", "001", "110", "010", "100", "000"};
    static String[] GuaName = {"乾", "兑", "离", "震", "巽", "坎", "艮", "坤"};
    static String[] GuaXiang = {"天", "泽", "火", "雷", "风", "水", "山", "地"};
    static String[] GuaWuXing = {"金", "金", "火", "木", "木", "水", "土", "土"};
    /** 纳甲: stems of the lower and upper trigram, and the branches of lines 1 to 6. */
    static String[] NaJiaGan = {"甲壬", "丁丁", "己己", "庚庚", "辛辛", "戊戊", "丙丙", "乙癸"};
    static String[] NaJiaZhi = {"子寅辰午申戌", "巳卯丑亥酉未", "卯丑亥酉未巳", "子寅辰午申戌",
            "丑亥酉未巳卯", "寅辰午申戌子", "辰午申戌子寅", "未巳卯丑亥酉"};
    /** 六爻 line symbols: static yang, static yin, moving yang, moving yin. */
    static final String YANG = "⚊", YIN = "⚋", LAOYANG = "○", LAOYIN = "×";
    static String[] LiuQin = {"兄弟", "子孙", "妻财", "官鬼", "父母"};
    static String WuXingOrder = "木火土金水";
    /** The element of each branch, 子 to 亥. */
    static String ZhiWuXing = "水土木木土火火土金金土水";

    /**
     * Shared state: null until the first GetBaZiGanZhi, then overwritten by every call.
     */
    public static String ygz, mgz, dgz, tgz;
    public static String yg1, yz1, mg1, mz1, dg1, dz1, tg1, tz1;
    public static String nlYear, nlMonthNum, nlDayNum, nlShengXiao;

    /**
     * A fixed +8 offset with no daylight saving.
     */
    static final TimeZone CHINA = TimeZone.getTimeZone("GMT+08:00");
    static final String[] MonthName = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    static final String[] DayTen = {"初", "十", "廿", "三"};
    static final String[] Digit = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * Sets the four pillars, their stems and branches, and the lunar fields for the given China
     * time. The year changes at 立春, the month at each 节; 23:00 is already the next day's 子 hour.
     */
    public static void GetBaZiGanZhi(String year, String month, String day, String hour) {
        // Spaces are trimmed; other non-digits make parseInt throw.
        int y = Integer.parseInt(year.trim()), m = Integer.parseInt(month.trim());
        int d = Integer.parseInt(day.trim()), h = Integer.parseInt(hour.trim());
        // h - 8 turns China time into UT, the time scale SunLongitude works in.
        double jd = JulianDay(y, m, d, h - 8);
        // Months counted from 寅 (立春 at 315 degrees); a January or February date still before
        // 立春 belongs to the previous year.
        int monthIndex = (int) Math.floor(((SunLongitude(jd) - 315 + 720) % 360) / 30);
        // Index 10 or 11 is the 子 or 丑 month, which in January or February still belongs to the
        // year before.
        int sy = (m <= 2 && monthIndex >= 10) ? y - 1 : y;
        int ys = mod(sy - 4, 10), yb = mod(sy - 4, 12);
        // 五虎遁: 甲 and 己 years start at 丙寅, since 0 * 2 + 2 = 2.
        int ms = (ys % 5 * 2 + 2 + monthIndex) % 10, mb = (monthIndex + 2) % 12;
        // Noon to noon gives a whole day count, negative before the start date; 1949-10-01 is
        // taken as 甲子, index 0.
        int days = (int) Math.floor(JulianDay(y, m, d, 12) - JulianDay(1949, 10, 1, 12) + 0.5);
        int ds = mod(days, 10), db = mod(days, 12);
        // 23:00 and 0:00 both give 子; only 23:00 gives 12.
        int hb = (h + 1) / 2;
        yg1 = TianGan[ys]; yz1 = DiZhi[yb];
        mg1 = TianGan[ms]; mz1 = DiZhi[mb];
        dg1 = TianGan[ds]; dz1 = DiZhi[db];
        // With hb 12 the stem is that of the next day's 子 hour, while dg1 and dz1 stay on the
        // calendar day.
        tg1 = TianGan[(ds * 2 + hb) % 10]; tz1 = DiZhi[hb % 12];
        ygz = yg1 + yz1; mgz = mg1 + mz1; dgz = dg1 + dz1; tgz = tg1 + tz1;
        GetLunarCalendar(year, month, day, hour);
    }

    /** The lunar date as text, e.g. 庚午年二月十一; also sets the lunar fields. */
    public static String GetLunarCalendar(String year, String month, String day, String hour) {
        GregorianCalendar g = new GregorianCalendar(CHINA);
        // Clearing drops the current-time fields, so only the date set below counts.
        g.clear();
        // Months are 0-based here; noon keeps the instant inside the China day.
        g.set(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()) - 1, Integer.parseInt(day.trim()), 12, 0);
        ChineseCalendar c = new ChineseCalendar(CHINA);
        c.setTimeInMillis(g.getTimeInMillis());
        // Extended year - 2637 is the Gregorian number of the year the lunar year begins in, e.g.
        // 1990 gives 庚午.
        int ly = c.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
        // MONTH is 0-based; a leap month keeps the number of the month before and is marked by
        // IS_LEAP_MONTH.
        int lm = c.get(ChineseCalendar.MONTH) + 1, ld = c.get(ChineseCalendar.DAY_OF_MONTH);
        nlYear = String.valueOf(ly);
        nlMonthNum = String.valueOf(lm);
        nlDayNum = String.valueOf(ld);
        nlShengXiao = ShengXiao[mod(ly - 4, 12)];
        // Day 11 gives 十一 and 21 gives 廿一; 10, 20 and 30 are spelled out, since DayTen plus Digit
        // would give 十十 and 廿十.
        String dayText = ld == 10 ? "初十" : ld == 20 ? "二十" : ld == 30 ? "三十" : DayTen[ld / 10] + Digit[ld % 10];
        return TianGan[mod(ly - 4, 10)] + DiZhi[mod(ly - 4, 12)] + "年"
                + (c.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MonthName[lm - 1] + "月" + dayText;
    }

    /** Julian day of a civil date; the hour may fall outside 0-24. */
    static double JulianDay(int y, int m, int d, double hour) {
        // January and February count as months 13 and 14 of the year before; b is the Gregorian
        // correction.
        if (m <= 2) {
            y -= 1;
            m += 12;
        }
        int a = y / 100, b = 2 - a + a / 4;
        return Math.floor(365.25 * (y + 4716)) + Math.floor(30.6001 * (m + 1)) + d + b - 1524.5 + hour / 24;
    }

    /**
     * The sun's apparent longitude in degrees (a textbook formula: equation of centre, the main
     * planetary and lunar perturbations, nutation and aberration).
     */
    static double SunLongitude(double jd) {
        // t counts Julian centuries from J2000.0, t0 from 1900 for the perturbation terms.
        double t = (jd - 2451545.0) / 36525, t0 = (jd - 2415020.0) / 36525;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        double p = 0.00134 * Math.cos(Math.toRadians(153.23 + 22518.7541 * t0))
                + 0.00154 * Math.cos(Math.toRadians(216.57 + 45037.5082 * t0))
                + 0.00200 * Math.cos(Math.toRadians(312.69 + 32964.3577 * t0))
                + 0.00179 * Math.sin(Math.toRadians(350.74 + 445267.1142 * t0))
                + 0.00178 * Math.sin(Math.toRadians(231.19 + 20.20 * t0));
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        // 0.00569 is the aberration and the sine term the nutation; the double % keeps the result
        // in [0, 360).
        return ((l0 + c + p - 0.00569 - 0.00478 * Math.sin(omega)) % 360 + 360) % 360;
    }

    /**
     * Julian day (China time) of the k-th solar term of a year, k = 0 for 小寒 in January up to
     * 23 for 冬至 in December.
     */
    static double JieQiTime(int year, int k) {
        // k is not a JieQi index: the JieQi index is (k + 22) % 24, so k 0 is 小寒 and k 2 is 立春.
        double target = (285 + 15 * k) % 360;
        // The first guess is 6 January plus a mean 15.2184 days per term.
        double jd = JulianDay(year, 1, 6, 0) + k * 15.2184;
        for (int i = 0; i < 8; i++) {
            // Wraps the gap into -180..180 degrees, then turns it into days at one year per 360
            // degrees; eight rounds.
            jd += ((target - SunLongitude(jd) + 540) % 360 - 180) / 360 * 365.2422;
        }
        // Shifts UT to China time, unlike the UT Julian days the pillars use.
        return jd + 8.0 / 24;
    }

    static int mod(int a, int n) {
        // Always 0 to n - 1, even for negative a, unlike %.
        return ((a % n) + n) % n;
    }

    static int indexOf(String[] list, String s) {
        for (int i = 0; i < list.length; i++) {
            if (list[i].equals(s)) return i;
        }
        // Callers that index an array with -1 throw.
        return -1;
    }

    /** 鼠 1 … 猪 12. */
    public static int GetShuXiangNianIndex(String animal) {
        return indexOf(ShengXiao, animal) + 1;
    }

    /** 子 1 … 亥 12. */
    public static int GetNianShiIndex(String branch) {
        return indexOf(DiZhi, branch) + 1;
    }

    /** 桃花 of a day branch: 申子辰 酉, 寅午戌 卯, 巳酉丑 午, 亥卯未 子 (the group is the branch mod 4). */
    public static String GetTaoHua(String branch) {
        // Groups repeat every four branches: 子 gives 酉, and 寅 gives (18 + 9) % 12 = 3, 卯.
        return DiZhi[(indexOf(DiZhi, branch) % 4 * 9 + 9) % 12];
    }

    public static String GetXianTianGua(int n) {
        // n is 1-8; anything else throws.
        return GuaMa[n - 1];
    }

    public static String GetYuanShiGuaMa(String n) {
        return GetXianTianGua(Integer.parseInt(n));
    }

    /** The 先天 number of a trigram code. */
    public static String GetYuanShiGuaShu(String code) {
        return String.valueOf(indexOf(GuaMa, code) + 1);
    }

    /** The six line symbols of a hexagram code, top line first, with line dong (1 = bottom) moving. */
    public static String GetNewGuaMa(String guama, int dong) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            boolean yang = guama.charAt(i) == '1';
            // The string is top line first, so line dong sits at 6 - dong; a dong outside 1-6
            // marks no line.
            if (i == 6 - dong) sb.append(yang ? LAOYANG : LAOYIN);
            else sb.append(yang ? YANG : YIN);
        }
        return sb.toString();
    }

    /** "1" for a yang line symbol, "0" for a yin one. */
    public static String GetLiuYaoYuanGua(String yao) {
        // Anything but the two yang symbols reads as yin.
        return yao.equals(YANG) || yao.equals(LAOYANG) ? "1" : "0";
    }

    /** The same text with each moving line turned into the line it changes to. */
    public static String GetLiuYaoBianGua(String yao) {
        // Static lines stay; the first replacement leaves nothing the second could catch.
        return yao.replace(LAOYANG, YIN).replace(LAOYIN, YANG);
    }

    /**
     * 寻世诀: lines 3/6 are 天, 2/5 人, 1/4 地. Returns the line (1-6) that holds 世, or 40 for
     * 游魂 (世 on 4) and 30 for 归魂 (世 on 3), so the palace rule can tell them apart.
     */
    static int ShiYao(String up, String down) {
        // charAt 0 is the top line of each trigram (6 and 3, 天), 1 the middle (5 and 2, 人), 2 the
        // bottom (4 and 1, 地).
        boolean tian = up.charAt(0) == down.charAt(0), ren = up.charAt(1) == down.charAt(1), di = up.charAt(2) == down.charAt(2);
        if (tian && ren && di) return 6;
        if (!tian && !ren && !di) return 3;
        if (tian && !ren && !di) return 2;
        if (!tian && ren && di) return 5;
        if (di && !tian && !ren) return 4;
        if (!di && tian && ren) return 1;
        // Only two patterns are left: 人 alone the same (游魂) or 人 alone different (归魂).
        return ren ? 40 : 30;
    }

    /** 世 and 应 marks, one per line, top line first. */
    public static String GetLiuYaoShiYing(String up, String down) {
        int s = ShiYao(up, down), shi = s >= 10 ? s / 10 : s;
        // 应 sits three lines from 世: 1 and 4, 2 and 5, 3 and 6.
        int ying = (shi + 2) % 6 + 1;
        StringBuilder sb = new StringBuilder();
        for (int line = 6; line >= 1; line--) {
            // The full-width space keeps the column as wide as 世 and 应.
            sb.append(line == shi ? "世" : line == ying ? "应" : "　");
            if (line > 1) sb.append("\n");
        }
        return sb.toString();
    }

    static String Flip(String code) {
        // '2' holds the ones while zeros turn into ones, so the swap doesn't undo itself.
        return code.replace('1', '2').replace('0', '1').replace('2', '0');
    }

    /** The palace (宫) of a hexagram, e.g. 震宫. */
    public static String GetLiuYaoBenGongGua(String up, String down) {
        int shi = ShiYao(up, down);
        // 世 on 1, 2, 3 or 6 keeps the upper trigram, 归魂 the lower one, and the rest the lower one
        // flipped: 天风姤 has 世 on 1, so 乾宫; 风地观 has 世 on 4, and 坤 flipped is 乾.
        String gong = shi <= 3 || shi == 6 ? up : shi == 30 ? down : Flip(down);
        return GuaName[indexOf(GuaMa, gong)] + "宫";
    }

    /** The element of a palace. */
    public static String GetBenGuaWuXing(String gong) {
        return GuaWuXing[indexOf(GuaName, gong.substring(0, 1))];
    }

    /** 纳甲 of the upper ("up") or lower three lines of trigram number n, top line first, one per line. */
    public static String GetBenGuaGanZhi(String n, String part) {
        // Any part other than "up" gives the lower trigram.
        int g = Integer.parseInt(n) - 1, half = part.equals("up") ? 1 : 0;
        String gan = NaJiaGan[g].substring(half, half + 1);
        StringBuilder sb = new StringBuilder();
        for (int line = 2; line >= 0; line--) {
            // Each line ends in a newline, so upper + lower joined split into six lines.
            sb.append(gan).append(NaJiaZhi[g].charAt(half * 3 + line)).append("\n");
        }
        return sb.toString();
    }

    /** The six relations of each line (given as one 干支 per line) to the palace element. */
    public static String GetLiuYaoLiuQin(String wuxing, String ganzhi) {
        StringBuilder sb = new StringBuilder();
        // trim drops the trailing newline; the branch is the second character.
        for (String gz : ganzhi.trim().split("\n")) {
            char wx = ZhiWuXing.charAt(indexOf(DiZhi, gz.substring(1, 2)));
            // 0 兄弟, 1 子孙 (the palace produces it), 2 妻财, 3 官鬼, 4 父母; e.g. 金 palace and 子 (水): 4 -
            // 3 = 1, 子孙.
            int rel = mod(WuXingOrder.indexOf(wx) - WuXingOrder.indexOf(wuxing), 5);
            sb.append(LiuQin[rel]).append("\n");
        }
        return sb.toString();
    }

    /** The hexagram code with line n (1 = bottom) changed. */
    public static String GetBianYao(String code, int n) {
        int i = 6 - n;
        return code.substring(0, i) + (code.charAt(i) == '1' ? "0" : "1") + code.substring(i + 1);
    }

    /** A short line naming a trigram and its image. */
    public static String GetXianTianGuaXiang(String code) {
        int i = indexOf(GuaMa, code);
        return GuaName[i] + "卦，象" + GuaXiang[i] + "，属" + GuaWuXing[i] + "。";
    }

    /** A short line naming the moving line. */
    public static String GetMeiHuaDongYao(String n) {
        return "动爻：" + new String[]{"初", "二", "三", "四", "五", "上"}[Integer.parseInt(n) - 1] + "爻动";
    }

    /** The index of a term in JieQi. */
    public static int GetTQIndex(String jieqi) {
        return indexOf(JieQi, jieqi);
    }

    /** {三元局数, "阳"|"阴"} of a term. */
    public static String[] GetJQIndex(String jieqi) {
        // An unknown term gives -1 and throws.
        return JuShu[GetTQIndex(jieqi)];
    }

    public static int GetJuShuIndex(String jushu) {
        return Integer.parseInt(jushu);
    }

    /** The 仪 that hides a 旬首, e.g. 甲子 → 戊. */
    public static String GetDunGanJianXie(String xunshou) {
        for (String yi : LiuYi) {
            // > 0 because the 仪 itself is the first character; 丁, 丙 and 乙 hide no 旬首 and never
            // match. An unknown 旬首 gives "".
            if (yi.indexOf(xunshou) > 0) return yi.substring(0, 1);
        }
        return "";
    }

    /** A star's home palace, 0-8 (palace − 1). */
    public static int GetJiuXingTpIndex(String xing) {
        // Stars return palace - 1, gates below return the palace itself.
        return RingPalace[indexOf(JiuXing, xing)] - 1;
    }

    /** A gate's home palace, 1-9. */
    public static int GetBaMenXunShou(String men) {
        return RingPalace[indexOf(BaMen, men)];
    }
}
