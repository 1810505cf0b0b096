/*
 * Builds and displays a six-line chart from a date, a time, six line strings and a casting mode
 * passed in the launching intent's extras. onCreate does all the work in one pass. It turns the
 * date into four pillars through SiZhu's static methods. It fixes the six lines y1–y6 by one of
 * three modes. From those lines it derives the changed chart, the shi/ying marks, the palace, the
 * stem-branch strings and the relations, then writes each result into a TextView. A banner view is
 * created in initBanner, loaded at the end of onCreate and destroyed in onDestroy.
 */
package com.obvotor.bradatec;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.peldatro.BaGua;
import com.peldatro.SiZhu;
import com.peldatro.XunKong;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class LiuYaoJieGuoActivity extends AppCompatActivity {

    TextView tv_ppjg;
    TextView tv_liushen;
    TextView tv_bengua;
    TextView tv_biangua;
    TextView tv_bgg;
    TextView tv_biangg;
    TextView tv_bgm;
    TextView tv_biangm;
    TextView tv_benguayao;
    TextView tv_bianguayao;
    TextView tv_benguashiying;
    TextView tv_bianguashiying;
    TextView tv_bengualiuqin;
    TextView tv_biangualiuqin;
    TextView tv_fushen;


    RadioGroup typegroup;


    String ppfs;
    String gonglistr;
    String nonglistr;
    String ganzhistr;
    String xunkongstr;
    String shensha;

    String guama;
    String shizi;
    String shanggua;
    String xiagua;
    String jieqistr;
    String jieqi0;
    String jieqi00;
    String jieqi1;
    String jieqi10;
    String jieqi2;
    String jieqi20;
    String jieqistr1;
    String jieqistr2;
    String str;
    String time0;
    String time1;
    String time2;
    String time3;
    String time4;
    String time5;
    String jushu;
    String jushustr;
    String dunju;
    String shengxiao;
    String guamadong;
    /**
     * After remapping, shangguashu and xiaguashu lie in 1..8 and bianyaoshu in 1..6, because a
     * zero remainder is replaced by 8 or 6.
     */
    int shangguashu;
    int xiaguashu;
    int bianyaoshu;
    int i;
    int dzi, tgi, jux;
    Boolean yinyang;
    String benguaganzhiup, benguaganzhidown, bianguaganzhiup, bianguaganzhidown;
    String benguayao, bianguayao, benguashiying, bianguashiying, yuan, bengualiuqin;
    String zhifustring, zhishistring;
    String benguashiyinggua, bianguashiyinggua, benguawuxing, biangualiuqin;
    String[] strarr;

    String txunshou;
    /**
     * y6 is the top line and y1 the bottom, as the top-first joins and the y6/y5/y4 versus
     * y3/y2/y1 trigram split below show.
     */
    String y1, y2, y3, y4, y5, y6;

    String bshangguaxiang, bxiaguaxiang, shangguaxiang, xiaguaxiang, bshangguashu, bxiaguashu;

    ViewGroup bannerContainer;
    BannerView bv;


    String hegua;
    String calYear, calMonth, calDay, calTime, calMin;
    private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

    /**
     * Twelve branch names in cycle order, so ordinal() runs from 0 for 子 to 11 for 亥.
     */
    public enum dzlist
    {
        子,丑,寅,卯,辰,巳,午,未,申,酉,戌,亥
    }
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liuyaoppjieguo);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setTitle("六爻排盘结果");

        tv_ppjg = (TextView) findViewById(R.id.tv_ppjieguo);
        tv_liushen = (TextView) findViewById(R.id.tv_ppliushen);
        tv_bengua = (TextView) findViewById(R.id.tv_benguaxiang);
        tv_biangua = (TextView) findViewById(R.id.tv_bianguaxiang);
        tv_benguayao = (TextView) findViewById(R.id.tv_benguayaoxiang);
        tv_bianguayao = (TextView) findViewById(R.id.tv_bianguayaoxiang);
        tv_benguashiying = (TextView) findViewById(R.id.tv_benguashiying);
        tv_bianguashiying = (TextView) findViewById(R.id.tv_bianguashiying);
        tv_bengualiuqin = (TextView) findViewById(R.id.tv_bengualiuqin);
        tv_biangualiuqin = (TextView) findViewById(R.id.tv_biangualiuqin);
        tv_bgm = (TextView) findViewById(R.id.tv_benguaming);
        tv_biangm = (TextView) findViewById(R.id.tv_bianguaming);
        tv_bgg = (TextView) findViewById(R.id.tv_benguagyao);
        tv_biangg = (TextView) findViewById(R.id.tv_bianguagyao);
        tv_fushen = (TextView) findViewById(R.id.tv_fushen);

        // These tables are filled here, ahead of every XunKong and BaGua lookup later in this
        // method.
        XunKong.putXunKong();
        XunKong.putRiLu();
        XunKong.putMaWei();
        XunKong.putGuiRenWei();
        XunKong.putJieLuKongWang();
        XunKong.putXiShenWei();
        XunKong.putLiuShen();
        BaGua.putBaGua();

        // If the intent carries no extras, getExtras() returns null and the first getString call
        // throws a NullPointerException.
        Bundle bd = this.getIntent().getExtras();
        String sp_csrq = bd.getString("riqi");
        String sp_cssj = bd.getString("shijian");

        String sp_yao1 = bd.getString("Yao1");
        String sp_yao2 = bd.getString("Yao2");
        String sp_yao3 = bd.getString("Yao3");
        String sp_yao4 = bd.getString("Yao4");
        String sp_yao5 = bd.getString("Yao5");
        String sp_yao6 = bd.getString("Yao6");
        int sp_type = bd.getInt("type");


        // The date is cut by fixed positions: characters 0–3, 5–6 and 8–9. A string shaped like
        // YYYY-MM-DD therefore works, and anything shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        calYear = sp_csrq.substring(0, 4);
        calMonth = sp_csrq.substring(5, 7);
        calDay = sp_csrq.substring(8, 10);
        // The time is split at its first colon, so "8:30" gives calTime "8" and calMin "30". With
        // no colon, indexOf returns -1 and substring(0, -1) throws.
        calTime = sp_cssj.substring(0, sp_cssj.indexOf(":"));
        calMin = sp_cssj.substring(sp_cssj.indexOf(":")+1);


        // The result has the same yyyy-MM-dd HH:mm:ss shape that StringToDate parses.
        time0 = calYear+"-"+calMonth+"-"+calDay+" "+calTime+":"+calMin+":00";
        // The pillar strings ygz, mgz, dgz and tgz are read from SiZhu below only after this call,
        // so it must stay ahead of them.
        SiZhu.GetBaZiGanZhi(calYear, calMonth, calDay, calTime);

        txunshou = XunKong.getXunKong(SiZhu.tgz);

        gonglistr = "公历：" + calYear + "年" + calMonth + "月" + calDay + "日" + calTime + "时";
        nonglistr = "农历：" +SiZhu.GetLunarCalendar(calYear, calMonth, calDay, calTime);
        ganzhistr = "四柱：" +SiZhu.ygz + " " + SiZhu.mgz + " " + SiZhu.dgz + " " + SiZhu.tgz + " ";
        xunkongstr = "旬空：" + XunKong.getXunKongJieShi(SiZhu.ygz) + " " + XunKong.getXunKongJieShi(SiZhu.mgz) + " " + XunKong.getXunKongJieShi(SiZhu.dgz) + " " + XunKong.getXunKongJieShi(SiZhu.tgz);

        // The first character of the day pillar keys the 日禄 and 贵人 lookups, and the remaining text
        // keys the 桃花 and 马星 lookups.
        shensha = "日禄-"+XunKong.getRiLu( SiZhu.dgz.substring(0,1)) +" ";
        shensha = shensha + "桃花-"+SiZhu.GetTaoHua( SiZhu.dgz.substring(1)) +" ";
        shensha = shensha + "马星-"+XunKong.getMaWei( SiZhu.dgz.substring(1)) +" ";
        shensha = shensha + "贵人-"+XunKong.getGuiRenWei( SiZhu.dgz.substring(0,1)) +" ";


        shizi = SiZhu.tgz.substring(1);

        shengxiao =  SiZhu.nlShengXiao + SiZhu.nlMonthNum + SiZhu.nlDayNum;

        // In mode 1, the upper number is (zodiac year index + lunar month + lunar day) mod 8. The
        // lower number adds the hour index before taking mod 8, and the moving line is the full
        // sum mod 6. For example, index 3, month 5, day 12 and hour 2 give 20%8=4 upper, (4+2)%8=6
        // lower and 22%6=4 moving. The upper number is remapped from 0 to 8 only after the lower
        // one is computed, which is harmless because 0 and 8 agree mod 8.
        if (sp_type ==1) {

            shangguashu = (SiZhu.GetShuXiangNianIndex(SiZhu.nlShengXiao) + Integer.parseInt(SiZhu.nlMonthNum) + Integer.parseInt(SiZhu.nlDayNum)) % 8;
            xiaguashu = (shangguashu + SiZhu.GetNianShiIndex(SiZhu.tgz.substring(1))) % 8;
            int nyrsnum = SiZhu.GetShuXiangNianIndex(SiZhu.nlShengXiao) + Integer.parseInt(SiZhu.nlMonthNum) + Integer.parseInt(SiZhu.nlDayNum)+SiZhu.GetNianShiIndex(SiZhu.tgz.substring(1));
            bianyaoshu = nyrsnum % 6;
            if (shangguashu == 0) {
                shangguashu = 8;
            }
            if (xiaguashu == 0) {
                xiaguashu = 8;
            }
            if (bianyaoshu == 0) {
                bianyaoshu = 6;
            }
            // The two trigram codes are joined upper first, and GetNewGuaMa applies the moving
            // line. Its result is read top-first into y6..y1, so it needs at least six characters
            // or substring throws.
            guama =  SiZhu.GetYuanShiGuaMa(String.valueOf(shangguashu)) + SiZhu.GetYuanShiGuaMa(String.valueOf(xiaguashu));
            guamadong = SiZhu.GetNewGuaMa(guama, bianyaoshu);

            y6 = guamadong.substring(0, 1);
            y5 = guamadong.substring(1, 2);
            y4 = guamadong.substring(2, 3);
            y3 = guamadong.substring(3, 4);
            y2 = guamadong.substring(4, 5);
            y1 = guamadong.substring(5, 6);
        }
        else if (sp_type  == 2){

            y6 = sp_yao6.substring(2);
            y5 = sp_yao5.substring(2);
            y4 = sp_yao4.substring(2);
            y3 = sp_yao3.substring(2);
            y2 = sp_yao2.substring(2);
            y1 = sp_yao1.substring(2);

        }
        else if (sp_type  == 3)
        {
            int r1 = (int)(Math.random()*100);
            int r2 = (int)(Math.random()*200);

            shangguashu = r1 % 8;
            xiaguashu = (r1+r2) % 8;
            bianyaoshu = (r1+r2) % 6;
            if (shangguashu == 0) {
                shangguashu = 8;
            }
            if (xiaguashu == 0) {
                xiaguashu = 8;
            }
            if (bianyaoshu == 0) {
                bianyaoshu = 6;
            }
            guama =  SiZhu.GetYuanShiGuaMa(String.valueOf(shangguashu)) + SiZhu.GetYuanShiGuaMa(String.valueOf(xiaguashu));
            guamadong = SiZhu.GetNewGuaMa(guama, bianyaoshu);

            y6 = guamadong.substring(0, 1);
            y5 = guamadong.substring(1, 2);
            y4 = guamadong.substring(2, 3);
            y3 = guamadong.substring(3, 4);
            y2 = guamadong.substring(4, 5);
            y1 = guamadong.substring(5, 6);
        }

        // The primary lines are shown top to bottom in one TextView, one per row. GetLiuYaoBianGua
        // maps this whole text into the changed chart's text.
        benguayao = y6 + "\n" +  y5 + "\n" + y4+ "\n" + y3+"\n" + y2+"\n" + y1;
        bianguayao = SiZhu.GetLiuYaoBianGua(benguayao);
        // The upper trigram is built from y6, y5 and y4 and the lower from y3, y2 and y1. For the
        // changed chart, the same split is used after each line is first passed through
        // GetLiuYaoBianGua.
        benguashiying = SiZhu.GetLiuYaoShiYing(SiZhu.GetLiuYaoYuanGua(y6) + SiZhu.GetLiuYaoYuanGua(y5) + SiZhu.GetLiuYaoYuanGua(y4),
                SiZhu.GetLiuYaoYuanGua(y3) + SiZhu.GetLiuYaoYuanGua(y2) + SiZhu.GetLiuYaoYuanGua(y1));


        bianguashiying = SiZhu.GetLiuYaoShiYing(SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y6)) + SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y5)) + SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y4)),
                SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y3)) + SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y2)) + SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y1)));
        benguashiyinggua = SiZhu.GetLiuYaoBenGongGua(SiZhu.GetLiuYaoYuanGua(y6) + SiZhu.GetLiuYaoYuanGua(y5) + SiZhu.GetLiuYaoYuanGua(y4),
                SiZhu.GetLiuYaoYuanGua(y3) + SiZhu.GetLiuYaoYuanGua(y2) + SiZhu.GetLiuYaoYuanGua(y1));


        bianguashiyinggua = SiZhu.GetLiuYaoBenGongGua(SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y6)) + SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y5)) + SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y4)),
                SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y3)) + SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y2)) + SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y1)));
        // Both relation strings at the end are computed against this element of the primary
        // palace, including the one for the changed chart.
        benguawuxing = SiZhu.GetBenGuaWuXing(benguashiyinggua);

        // The "up" and "down" arguments pick the half for which stem-branch text is produced, and
        // the two halves are concatenated for display.
        benguaganzhiup = SiZhu.GetBenGuaGanZhi(SiZhu.GetYuanShiGuaShu(SiZhu.GetLiuYaoYuanGua(y6) + SiZhu.GetLiuYaoYuanGua(y5) + SiZhu.GetLiuYaoYuanGua(y4)), "up");
        benguaganzhidown = SiZhu.GetBenGuaGanZhi(SiZhu.GetYuanShiGuaShu(SiZhu.GetLiuYaoYuanGua(y3) + SiZhu.GetLiuYaoYuanGua(y2) + SiZhu.GetLiuYaoYuanGua(y1)), "down");

        bianguaganzhiup = SiZhu.GetBenGuaGanZhi(SiZhu.GetYuanShiGuaShu(SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y6)) + SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y5)) + SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y4))), "up");
        bianguaganzhidown = SiZhu.GetBenGuaGanZhi(SiZhu.GetYuanShiGuaShu(SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y3)) + SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y2)) + SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y1))), "down");

        bengualiuqin = SiZhu.GetLiuYaoLiuQin(benguawuxing, benguaganzhiup+benguaganzhidown);
        biangualiuqin = SiZhu.GetLiuYaoLiuQin(benguawuxing, bianguaganzhiup+bianguaganzhidown);
        // The chart name is looked up by concatenating the upper and the lower trigram numbers, in
        // that order.
        tv_bgm.setText(BaGua.getBaGua(SiZhu.GetYuanShiGuaShu(SiZhu.GetLiuYaoYuanGua(y6) + SiZhu.GetLiuYaoYuanGua(y5) + SiZhu.GetLiuYaoYuanGua(y4)) +
                SiZhu.GetYuanShiGuaShu(SiZhu.GetLiuYaoYuanGua(y3) + SiZhu.GetLiuYaoYuanGua(y2) + SiZhu.GetLiuYaoYuanGua(y1))));
        tv_biangm.setText( BaGua.getBaGua( SiZhu.GetYuanShiGuaShu(SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y6)) + SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y5)) + SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y4)))+
                SiZhu.GetYuanShiGuaShu(SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y3)) + SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y2)) + SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y1))))) ;

        tv_bgg.setText("("+benguashiyinggua+")");
        tv_biangg.setText("("+bianguashiyinggua+")");


        tv_ppjg.setText(   gonglistr + "\n" + nonglistr + "\n" + ganzhistr + "\n" + xunkongstr +"\n"+shensha+ "\n");
        tv_liushen.setText(XunKong.getLiuShen(SiZhu.dgz.substring(0,1)));

        tv_benguayao.setText(benguayao);
        tv_bianguayao.setText(bianguayao);
        tv_benguashiying.setText(benguashiying);
        tv_bianguashiying.setText(bianguashiying);
        tv_bengua.setText(benguaganzhiup+benguaganzhidown);
        tv_biangua.setText(bianguaganzhiup+bianguaganzhidown);
        tv_bengualiuqin.setText(bengualiuqin);
        tv_biangualiuqin.setText(biangualiuqin);

        // The lookup is keyed by the name text just shown. A result of "111" leaves tv_fushen with
        // whatever text the layout gave it.
        String fushenstr=BaGua.getFuShen( tv_bgm.getText().toString());
        if(!fushenstr.equals("111")){
            tv_fushen.setText("伏神："+fushenstr);
        }

        // bannerContainer must be assigned before initBanner, because initBanner adds the banner
        // view to it.
        bannerContainer = (ViewGroup) this.findViewById(R.id.bannerContainer);
        initBanner();
        bv.loadAD();


    }

    /**
     * bv is created in onCreate, so it is non-null here once onCreate has reached initBanner. It
     * is destroyed before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        bv.destroy();
        super.onDestroy();
    }

    /**
     * The banner is created, set to refresh every 30, and given a listener that only logs whether
     * an ad arrived. It is then attached to the container.
     */
    private void initBanner() {
        this.bv = new BannerView(this, ADSize.BANNER, "YOUR_APP_ID", "YOUR_POS_ID");
        bv.setRefresh(30);
        bv.setADListener(new AbstractBannerADListener() {

            @Override
            public void onNoAD(int arg0) {
                Log.i("AD_DEMO", "BannerNoAD，eCode=" + arg0);
            }

            @Override
            public void onADReceiv() {
                Log.i("AD_DEMO", "ONBannerReceive");
            }
        });
        bannerContainer.addView(bv);
    }

    /**
     * The input is parsed with the pattern yyyy-MM-dd HH:mm:ss. If parsing fails, a message is
     * printed and the Date made before the try is returned, which holds the time of the call.
     */
    public static Date StringToDate(String s) {
        Date time = new Date();
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            time = sd.parse(s);
        } catch (ParseException e) {

            System.out.println("输入的日期格式有误！");

        }
        return time;
    }

    /**
     * The date is formatted as ten digits yyyyMMddHH in the default time zone and parsed as an
     * int. A year of 2148 or later exceeds Integer.MAX_VALUE and makes parseInt throw
     * NumberFormatException.
     */
    public static int Hour(Date time)
    {
        SimpleDateFormat st = new SimpleDateFormat("yyyyMMddHH");
        return Integer.parseInt(st.format(time));
    }
}
