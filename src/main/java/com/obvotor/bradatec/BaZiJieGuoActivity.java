/*
 * Shows a BaZi chart for a birth date, time and sex passed in the intent extras, along with its
 * luck periods and the banner ad. onCreate first fills the lookup tables of the chart library,
 * then has BaZi work out the four pillars, which are kept in BaZi's static fields. It decides the
 * direction flag sx from the year stem and the sex, then calls GetJiaoYunShiJian to scan a raw
 * calendar table for the start of luck. That scan sets the instance fields qyday, qysj, zysjstr
 * and zysj, which GetDaYunSuishu, GetDaYunQiNian and GetLiuNian then read, so their order in
 * onCreate matters. Each result is written into its own TextView.
 */
package com.obvotor.bradatec;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.peldatro.BaZi;
import com.peldatro.DiShi;
import com.peldatro.JiChuFenXi;
import com.peldatro.MingGong;
import com.peldatro.NaYin;
import com.peldatro.QiangDuBiao;
import com.peldatro.ShenSha;
import com.peldatro.ShengXiao;
import com.peldatro.ShiShen;
import com.peldatro.WuXing;
import com.peldatro.XunKong;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaZiJieGuoActivity extends AppCompatActivity  {


    String sp_name, sp_xx, sp_csrq, sp_sex, sp_cssj;
    TextView textview_bzresult, textview_bzresultmore, tv_bzsex;
    Float overjifen, fen;
    int isYangNian, sx;
    /**
     * ystr holds the birth moment as "yyyy-MM-dd HH:mm:ss". time1, time2 and time3 carry table row
     * times from one scan step to the next. qysj and zysjstr are the start-of-luck texts shown on
     * screen.
     */
    String time1, time2, time3, sexZhuanyi, ystr, qysj, qyjs, qyjs1, qyjs9, qyjs2, qyjs5, qyjs3, qyjs4, calYear, calMonth, calDay, calTime, linestr, zysjstr, sex;
    String[] linestrarr;
    /**
     * Set only when the table scan finds a match; while null, GetLiuNian and GetDaYunQiNian return
     * empty strings.
     */
    Date zysj;
    int[] gz = new int[2];


    public static final int TYPE_REWARD_OFFERS = 0;

    ViewGroup bannerContainer;
    BannerView bv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bazijieguo);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();//点击返回图标事件
            }
        });
        this.setTitle("八字排盘结果");

        final TextView tv_gongli = (TextView) findViewById(R.id.bzgongli);
        final TextView tv_nongli = (TextView) findViewById(R.id.bznongli);
        final TextView tv_qiyun = (TextView) findViewById(R.id.bzqiyun);
        final TextView tv_jiaoyun = (TextView) findViewById(R.id.bzjiaoyun);

        final TextView tv_bzss1 = (TextView) findViewById(R.id.bzss1);
        final TextView tv_bzss2 = (TextView) findViewById(R.id.bzss2);
        final TextView tv_bzss3 = (TextView) findViewById(R.id.bzss3);
        final TextView tv_bzss4 = (TextView) findViewById(R.id.bzss4);
        final TextView tv_bzsex = (TextView) findViewById(R.id.bzsex);
        final TextView tv_bztg1 = (TextView) findViewById(R.id.bztg1);
        final TextView tv_bztg2 = (TextView) findViewById(R.id.bztg2);
        final TextView tv_bztg3 = (TextView) findViewById(R.id.bztg3);
        final TextView tv_bztg4 = (TextView) findViewById(R.id.bztg4);
        final TextView tv_bzdz1 = (TextView) findViewById(R.id.bzdz1);
        final TextView tv_bzdz2 = (TextView) findViewById(R.id.bzdz2);
        final TextView tv_bzdz3 = (TextView) findViewById(R.id.bzdz3);
        final TextView tv_bzdz4 = (TextView) findViewById(R.id.bzdz4);
        final TextView tv_bzcg1 = (TextView) findViewById(R.id.bzcg1);
        final TextView tv_bzcg2 = (TextView) findViewById(R.id.bzcg2);
        final TextView tv_bzcg3 = (TextView) findViewById(R.id.bzcg3);
        final TextView tv_bzcg4 = (TextView) findViewById(R.id.bzcg4);
        final TextView tv_bzny1 = (TextView) findViewById(R.id.bzny1);
        final TextView tv_bzny2 = (TextView) findViewById(R.id.bzny2);
        final TextView tv_bzny3 = (TextView) findViewById(R.id.bzny3);
        final TextView tv_bzny4 = (TextView) findViewById(R.id.bzny4);
        final TextView tv_bzds1 = (TextView) findViewById(R.id.bzds1);
        final TextView tv_bzds2 = (TextView) findViewById(R.id.bzds2);
        final TextView tv_bzds3 = (TextView) findViewById(R.id.bzds3);
        final TextView tv_bzds4 = (TextView) findViewById(R.id.bzds4);
        final TextView tv_bzty = (TextView) findViewById(R.id.bzty);
        final TextView tv_bzmg = (TextView) findViewById(R.id.bzmg);

        final TextView tv_bzdayunshishen = (TextView) findViewById(R.id.bzdayunshishen);
        final TextView tv_bzdayun = (TextView) findViewById(R.id.bzdayun);
        final TextView tv_bzdayunliunian = (TextView) findViewById(R.id.bzdayunliunian);


        // Every library table is filled here, before any BaZi, NaYin or DiShi lookup below.
        ShiShen.putShiShen();
        ShiShen.putShiShenWangShuai();
        WuXing.putWuXingAll();
        WuXing.putRiGan();
        WuXing.putQiongTongBaoJian();
        ShengXiao.putShengXiao();
        NaYin.putNaYin();
        XunKong.putXunKong();
        ShenSha.putShenSha();
        QiangDuBiao.putTianGanQiangDu();
        QiangDuBiao.putDiZhiQiangDu();
        JiChuFenXi.putXiangMuJieXi();
        DiShi.putDiShi();

        Bundle bundle = getIntent().getExtras();
        String sp_csrq = bundle.getString("riqi");
        String sp_cssj = bundle.getString("shijian");
        // The date is cut by fixed positions, so it must look like "1990-05-17", with the year at
        // 0-3, the month at 5-6 and the day at 8-9.
        String calYear = sp_csrq.substring(0, 4);
        String calMonth = sp_csrq.substring(5, 7);
        String calDay = sp_csrq.substring(8, 10);
        // The time is split at its first colon: "08:30" gives hour "08" and minute "30".
        String calTime = sp_cssj.substring(0, sp_cssj.indexOf(":"));
        String calMi = sp_cssj.substring(sp_cssj.indexOf(":") + 1);
        // For the example above this is "1990-05-17 08:30:00", the pattern that StringToDate and
        // daysBetween parse.
        ystr = calYear + "-" + calMonth + "-" + calDay + " " + calTime + ":" + calMi + ":00";

        sex = bundle.getString("sex");
        // Only "男" counts as male; any other non-null value, "女" included, takes the female
        // branch. A null sex throws here.
        if (sex.equals("男")) {
            sexZhuanyi = "乾造(男) ";
            tv_bzsex.setText("乾造:");
        } else {
            sexZhuanyi = "坤造(女) ";
            tv_bzsex.setText("坤造:");
        }
        String yangliText = calYear + "年" + calMonth + "月" + calDay + "日" + calTime + "时";

        String ylText = BaZi.GetLunarCalendar(calYear, calMonth, calDay, calTime);
        // Fills BaZi's static pillar fields (yg1, mg1, dg1, tg1 and the matching branches) that
        // everything below reads.
        BaZi.GetBaZiGanZhi(calYear, calMonth, calDay, calTime);
        BaZi.GetShiShen();
        if(BaZi.IsYinOrYang(BaZi.yg1)==true){
            isYangNian=1;
        }else{
            isYangNian=0;
        }
        // sx is 1 (forward) for a male born in a yang year or a female born in a yin year. For
        // example, a yang year and "女" give 0 (backward). A sex value that is neither string also
        // gives 0.
        if((isYangNian==1&&sex.equals("男"))||(isYangNian==0&&sex.equals("女"))){//阳男阴女
            sx=1;
        }else{
            sx=0;
        }

        // Must run after ystr and sx are set, and before the three calls that read qyday and zysj.
        GetJiaoYunShiJian(calYear);
        String dayunshishenText=GetDaYunShiShen(sx,BaZi.mg1,BaZi.mz1);
        String dayunText=GetDaYun(sx,BaZi.mg1,BaZi.mz1);
        // GetDaYunSuishu adds 80 to qyday, so calling it twice would shift the ages.
        String dayunsuishu=GetDaYunSuishu();
        String dayunqinian=GetDaYunQiNian();
        String dayunliunian=GetLiuNian(Integer.parseInt(calYear));
        // If any setter throws, the views after it stay unset and only the message is toasted.
        try {
            tv_gongli.setText(yangliText);
            tv_nongli.setText(ylText + BaZi.tz1 + "时");
            tv_bzss1.setText(BaZi.GetShiShen(BaZi.dg1, BaZi.yg1));
            tv_bzss2.setText(BaZi.GetShiShen(BaZi.dg1, BaZi.mg1));
            tv_bzss3.setText("日元");
            tv_bzss4.setText(BaZi.GetShiShen(BaZi.dg1, BaZi.tg1));
            tv_bztg1.setText(BaZi.yg1);
            tv_bztg2.setText(BaZi.mg1);
            tv_bztg3.setText(BaZi.dg1);
            tv_bztg4.setText(BaZi.tg1);
            tv_bzdz1.setText(BaZi.yz1);
            tv_bzdz2.setText(BaZi.mz1);
            tv_bzdz3.setText(BaZi.dz1);
            tv_bzdz4.setText(BaZi.tz1);
            tv_bzcg1.setText(BaZi.GetDzCgQuan(BaZi.yz1));
            tv_bzcg2.setText(BaZi.GetDzCgQuan(BaZi.mz1));
            tv_bzcg3.setText(BaZi.GetDzCgQuan(BaZi.dz1));
            tv_bzcg4.setText(BaZi.GetDzCgQuan(BaZi.tz1));
            tv_bzny1.setText(NaYin.getNaYin(BaZi.yg1+BaZi.yz1));
            tv_bzny2.setText(NaYin.getNaYin(BaZi.mg1+BaZi.mz1));
            tv_bzny3.setText(NaYin.getNaYin(BaZi.dg1+BaZi.dz1));
            tv_bzny4.setText(NaYin.getNaYin(BaZi.tg1+BaZi.tz1));
            tv_bzds1.setText(DiShi.getDiShi(BaZi.dg1+BaZi.yz1));
            tv_bzds2.setText(DiShi.getDiShi(BaZi.dg1+BaZi.mz1));
            tv_bzds3.setText(DiShi.getDiShi(BaZi.dg1+BaZi.dz1));
            tv_bzds4.setText(DiShi.getDiShi(BaZi.dg1+BaZi.tz1));
            tv_bzty.setText(BaZi.TianGan[BaZi.GetPosTianGan(BaZi.TianGan, BaZi.mg1)] + BaZi.DiZhi[BaZi.GetPosDiZhi(BaZi.DiZhi, BaZi.mz1)]);
            tv_bzmg.setText(MingGong.getMingGong(BaZi.yg1,BaZi.mz1,BaZi.tz1));

            tv_bzdayunshishen.setText(dayunshishenText);
            tv_bzdayun.setText(dayunText+"\n"+dayunsuishu+"\n"+dayunqinian);
            tv_bzdayunliunian.setText(dayunliunian);
            tv_qiyun.setText(qysj);
            tv_jiaoyun.setText(zysjstr);

        } catch (Exception err) {
            Toast.makeText(this,err.getMessage(),Toast.LENGTH_SHORT).show();
        }




        // bannerContainer must be found before initBanner, which adds the banner to it; loadAD
        // needs bv from initBanner.
        bannerContainer = (ViewGroup) this.findViewById(R.id.bannerContainer);
        this.initBanner();
        bv.loadAD();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner created in onCreate before the activity goes away.
        bv.destroy();
        super.onDestroy();
    }
    private void initBanner() {
        // The banner is told to refresh every 30 units of the SDK's refresh setting.
        this.bv = new BannerView(this, ADSize.BANNER, "YOUR_APP_ID", "YOUR_BANNER_POS_ID");
        bv.setRefresh(30);
        // The listener only logs: the error code when no ad comes, and a line when one arrives.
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

    private void showMessageBox(String title, String msg) {
        // Any exception while building or showing the dialog is swallowed, so a failure shows
        // nothing.
        try {
            (new AlertDialog.Builder(this)).setTitle(title).setMessage(msg).create().show();
        } catch (Exception e) {

        }
    }

    public static Date StringToDate(String s) {
        // Starts as the current time, which is what comes back when parsing fails; the failure is
        // only printed.
        Date time = new Date();
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 定义时间格式
        try {
            time = sd.parse(s);
        } catch (ParseException e) {
            System.out.println("输入的日期格式有误！");
        }
        return time;
    }

    public static int Hour(Date time) {
        // Packs the date down to the hour as an int, for example 1990-05-17 08:30 gives
        // 1990051708. Comparing these ignores minutes, so two times within the same hour compare
        // equal.
        SimpleDateFormat st = new SimpleDateFormat("yyyyMMddHH");
        return Integer.parseInt(st.format(time));
    }

    public static int daysBetween(String smdate, String bdate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        // Integer division truncates, so 3 days and 5 hours gives 3. The result is negative when
        // bdate comes before smdate.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        // Going through a string makes parseInt throw if the count does not fit in an int.
        return Integer.parseInt(String.valueOf(between_days));
    }
    public static int daysMinBetween(String smdate, String bdate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        // Whole minutes, truncated; the same sign rule as daysBetween.
        long between_days = (time2 - time1) / (1000 * 60);

        return Integer.parseInt(String.valueOf(between_days));
    }

    public static Date addYear(Date date, int value) {
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        // Calendar.add keeps the day in range, so adding a year to Feb 29 lands on Feb 28.
        now.add(Calendar.YEAR, value);
        return now.getTime();
    }

    public static Date addMonth(Date date, int value) {
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        // Jan 31 plus one month gives the last day of February.
        now.add(Calendar.MONTH, value);
        return now.getTime();
    }

    public static Date addDay(Date date, int value) {
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        now.add(Calendar.DAY_OF_YEAR, value);
        return now.getTime();
    }

    public static Date addHour(Date date, int value) {
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        now.add(Calendar.HOUR_OF_DAY, value);
        return now.getTime();
    }


    /**
     * qyday ends up as the first luck age; qydate and qydatemin are the measured span in days and
     * in minutes.
     */
    int qyday, qydate = 0, qydatemin = 0;
    int isxiaofei = 0;
    /**
     * Scans the raw "cal" table (GBK text, comma separated) for rows whose year field (column 1)
     * is the birth year or one year either side. Columns 1-3 and 6-7 build time1; when time1 falls
     * after the birth moment, the start-of-luck span is measured and the scan stops. Otherwise
     * time2 and time3 are remembered for the next row. The scan also stops at the end of the file.
     * Any exception is only printed, which leaves qysj, zysjstr and zysj unset.
     */
    public void GetJiaoYunShiJian(String calYear) {
        try (InputStream in = getResources().openRawResource(R.raw.cal)) {
            // The table is read as GBK text, one comma-separated row per line.
            BufferedReader br = new BufferedReader(new InputStreamReader(in, "GBK"));
            String data;
            boolean tag = true;
            while (tag) {
                data = br.readLine();
                if (data != null) {
                    linestr=data;
                    linestrarr = linestr.split(",");
                    // Column 1 is the year; a row with too few columns throws and ends the scan
                    // through the outer catch.
                    String datayear = linestrarr[1];
                    if (datayear.equals(calYear)
                            || datayear.equals(String.valueOf(Integer.parseInt(calYear) + 1))
                            || datayear.equals(String.valueOf(Integer.parseInt(calYear) - 1))) {
                        time1 = linestrarr[1] + "-" + linestrarr[2] + "-" + linestrarr[3] + " " + linestrarr[6] + ":" + linestrarr[7] + ":00";

                        // This is the first in-range row whose time falls in a later hour than the
                        // birth.
                        if(Hour(StringToDate(time1))>Hour(StringToDate(ystr))){
                            if (sx ==0) {//阴男、阳女
                                // Backward: measure from the previous in-range row's time (time3)
                                // up to the birth, so an earlier row must already have been read.
                                // Forward: measure from the birth up to this row.
                                qydate = daysBetween(time3, ystr);
                                qydatemin = daysMinBetween(time3, ystr);
                            } else {
                                qydate = daysBetween(ystr, time1);
                                qydatemin = daysMinBetween(ystr, time1);
                            }
                            DecimalFormat df = new DecimalFormat("0.00");
                            qyday=qydate/3;//起运天
                            // Three days count as one year and one day as four months. For
                            // example, 15264 minutes gives qyjs 10.60 and qyjs1 3.53. The
                            // remainder qyjs9 is 1.60, giving 6.40 months in qyjs2. qyjs5 is (1.60
                            // - 6/4)*24 = 2.40 and qyjs3 is 12.00 days, with 0 hours left in
                            // qyjs4.
                            qyjs=df.format(qydatemin / 60.0 / 24.0);// 起运计数
                            qyjs1 =df.format(qydatemin / 60.0 / 24.0 / 3.0);// 起运计数年
                            qyjs9= df.format(Double.valueOf(qyjs) % 3);// 起运计数余数
                            qyjs2 = df.format(Double.valueOf(qyjs9)* 4);// 起运计数月
                            qyjs5 = df.format((Double.valueOf(qyjs9) - Math.floor(Double.valueOf(qyjs2)) / 4) * 24);//起运计数
                            qyjs3 = df.format(Double.valueOf(qyjs5) * 5);// 起运计数天
                            qyjs4 = df.format(Double.valueOf(qyjs3) % 1 * 24);// 起运计数时


                            // Splitting on the decimal point keeps only the whole part, so 3.53
                            // becomes 3 years and 6.40 becomes 6 months.
                            String[] strqyjs1=qyjs1.split("\\.");
                            String[] strqyjs2=qyjs2.split("\\.");
                            String[] strqyjs3=qyjs3.split("\\.");
                            String[] strqyjs4=qyjs4.split("\\.");
                            //起运，转月、日、时
                            String[] strjysj2=df.format(Math.round(Double.valueOf(qyjs9)*4)).split("\\.");

                            //起运交运时间
                            if(Double.valueOf(qyjs1)!=0){
                                // A nonzero year count gives years and months; otherwise only
                                // months, rounded from the remainder.
                                qysj="命主出生后"+Integer.parseInt(strqyjs1[0])+"年"+Integer.parseInt(strqyjs2[0])+"个月开始起运";
                            }else{
                               qysj="命主出生后"+Integer.parseInt(strjysj2[0])+"个月开始起运";
                            }
                            // Adds the whole parts to the birth moment. With the example,
                            // 1990-05-17 08:30 plus 3 years, 6 months, 12 days and 0 hours gives
                            // 1993-11-29 08:30, shown as year 1993, month 11.
                            zysj=addYear(StringToDate(ystr), Integer.parseInt(strqyjs1[0]));
                            zysj=addMonth(zysj, Integer.parseInt(strqyjs2[0]));
                            zysj=addDay(zysj, Integer.parseInt(strqyjs3[0]));
                            zysj=addHour(zysj, Integer.parseInt(strqyjs4[0]));

                            Calendar cal = Calendar.getInstance();
                            cal.setTime(zysj);
                            zysjstr="命主公历"+cal.get(Calendar.YEAR)+"年"+(cal.get(Calendar.MONTH)+1)+"月交运";
                            // The first luck age is the whole years plus one, for example 4, which
                            // replaces the qydate/3 value set above.
                            qyday=Integer.parseInt(strqyjs1[0])+1;
                            tag = false;
                            break;
                        }else{
                            // time2 takes its day from column 8 and its time from columns 10 and
                            // 9, in that order. time3 repeats time1 for the next row.
                            time2 = linestrarr[1] + "-" + linestrarr[2] + "-" + linestrarr[8] + " " + linestrarr[10] + ":" +linestrarr[9] + ":00";
                            time3 = linestrarr[1] + "-" + linestrarr[2] + "-" + linestrarr[3] + " " + linestrarr[6] + ":" +linestrarr[7] + ":00";
                        }

                        // Reached only when this row did not match above: the birth hour lies
                        // strictly between this row's two times.
                        if(Hour(StringToDate(ystr))>Hour(StringToDate(time1))
                                &&Hour(StringToDate(ystr))<Hour(StringToDate(time2))){
                            if (sx == 0) {//阴男、阳女
                                qydate = daysBetween(time3, ystr);
                                qydatemin = daysMinBetween(time3, ystr);
                            } else {
                                // Forward: the end point is the next line's time from columns 1-3
                                // and 6-7, so a following line must exist.
                                linestr = br.readLine();
                                linestrarr = linestr.split(",");
                                time2 = linestrarr[1] + "-" + linestrarr[2] + "-" + linestrarr[3] + " " + linestrarr[6] + ":" + linestrarr[7] + ":00";
                                qydate = daysBetween(ystr, time2);
                                qydatemin = daysMinBetween(ystr, time2);
                            }
                            // Same conversion from minutes to years, months, days and hours as in
                            // the branch above.
                            DecimalFormat df = new DecimalFormat("0.00");
                            qyday=qydate/3;//起运天
                            qyjs=df.format(qydatemin / 60.0 / 24.0);// 起运计数
                            qyjs1 =df.format(qydatemin / 60.0 / 24.0 / 3.0);// 起运计数年
                            qyjs9= df.format(Double.valueOf(qyjs) % 3);// 起运计数余数
                            qyjs2 = df.format(Double.valueOf(qyjs9)* 4);// 起运计数月
                            qyjs5 = df.format((Double.valueOf(qyjs9) - Math.floor(Double.valueOf(qyjs2)) / 4) * 24);
                            qyjs3 = df.format(Double.valueOf(qyjs5) * 5);// 起运计数天
                            qyjs4 = df.format(Double.valueOf(qyjs3) % 1 * 24);// 起运计数时

                            String[] strqyjs1=qyjs1.split("\\.");
                            String[] strqyjs2=qyjs2.split("\\.");
                            String[] strqyjs3=qyjs3.split("\\.");
                            String[] strqyjs4=qyjs4.split("\\.");
                            //起运，转月、日、时
                            String[] strjysj2=df.format(Math.round(Double.valueOf(qyjs9)*4)).split("\\.");

                            //起运交运时间
                            if(Double.valueOf(qyjs1)!=0){
                                qysj="命主出生后"+Integer.parseInt(strqyjs1[0])+"年"+Integer.parseInt(strqyjs2[0])+"个月开始起运";
                            }else{
                                qysj="命主出生后"+Integer.parseInt(strjysj2[0])+"个月开始起运";
                            }
                            zysj=addYear(StringToDate(ystr), Integer.parseInt(strqyjs1[0]));
                            zysj=addMonth(zysj, Integer.parseInt(strqyjs2[0]));
                            zysj=addDay(zysj, Integer.parseInt(strqyjs3[0]));
                            zysj=addHour(zysj, Integer.parseInt(strqyjs4[0]));

                            Calendar cal = Calendar.getInstance();
                            cal.setTime(zysj);
                            zysjstr="命主公历"+cal.get(Calendar.YEAR)+"年"+(cal.get(Calendar.MONTH)+1)+"月交运";
                            qyday=Integer.parseInt(strqyjs1[0])+1;
                            tag = false;
                            break;
                        }
                    }
                } else {
                    // End of file without a match leaves the start-of-luck fields unset.
                    tag = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds 10 lines of 8 year stems and branches. Line j starts at the handover year plus j-1
     * and steps 10 years across, so each column is one luck period. zysj is set by
     * GetJiaoYunShiJian; without it there are no years to list.
     */
    public String GetLiuNian(int year){
        Calendar cal;
        String liunianstr="";
        if (zysj == null) {
            return liunianstr;
        }
        cal = Calendar.getInstance();
        cal.setTime(zysj);
        int qiyunnian=cal.get(Calendar.YEAR);

        for(int j=1;j<11;j++){
            int liunian=qiyunnian;
            for(int i=1;i<9;i++){
                String liunianganzhi=BaZi.GetNianGanZhi(liunian);
                liunianstr+=liunianganzhi+" ";
                liunian+=10;
            }
            liunianstr+="\n";
            qiyunnian+=1;
        }
        return liunianstr;
    }
    /**
     * Lists the 8 luck pillars that follow the month pillar (yg, yz), stepping forward when sx is
     * 1 and backward otherwise.
     */
    public String GetDaYun(int sx,String yg,String yz){//sx：是否顺行年自动判断，顺排1，逆排0
        int ygwz=0,yzwz=0;
        // A stem or branch that is not in the arrays leaves its index at 0. If an entry repeats,
        // the last match wins.
        for(int i=0;i<BaZi.TianGan.length;i++){
            if(BaZi.TianGan[i].equals(yg))ygwz=i;
        }
        for(int j=0;j<BaZi.DiZhi.length;j++){
            if(BaZi.DiZhi[j].equals(yz))yzwz=j;
        }
        int t, d;
        String dayunStr="";
        // Stems wrap at 10 and branches at 12. For example, with indexes 2 and 5, forward i=1
        // gives 3 and 6, and backward i=3 gives 9 and 2.
        for (int i = 1; i < 9; i++) {
            if (sx == 1) {//顺行年
                t = (ygwz + i) % 10;
                d = (yzwz + i) % 12;
            } else {//逆行年
                t = (ygwz - i + 10) % 10;
                d = (yzwz - i + 12) % 12;
            }
            dayunStr+=BaZi.TianGan[t]+BaZi.DiZhi[d]+" ";
        }
        return dayunStr;
    }

    /**
     * Walks the same eight steps as GetDaYun, so each label lines up with the pillar in the same
     * column.
     */
    public String GetDaYunShiShen(int sx,String yg,String yz) {//sx：是否顺行年自动判断，顺排1，逆排0
        int ygwz=0,yzwz=0;
        for(int i=0;i<BaZi.TianGan.length;i++){
            if(BaZi.TianGan[i].equals(yg))ygwz=i;
        }
        for(int j=0;j<BaZi.DiZhi.length;j++){
            if(BaZi.DiZhi[j].equals(yz))yzwz=j;
        }
        int t, d;
        String dayunshishenStr="";
        for (int i = 1; i < 9; i++) {
            if (sx == 1) {//顺行年
                t = (ygwz + i) % 10;
                d = (yzwz + i) % 12;
            } else {//逆行年
                t = (ygwz - i + 10) % 10;
                d = (yzwz - i + 12) % 12;
            }
            // Each label is the ten-god of the period's stem measured against the day stem dg1.
            dayunshishenStr+=BaZi.GetShiShen(BaZi.dg1,BaZi.TianGan[t])+" ";
        }
        return dayunshishenStr;
    }




    /**
     * Starts at qyday, as set by GetJiaoYunShiJian, or 0 if the scan failed. With 4 it gives "4岁
     * 14岁 … 74岁 " and leaves qyday 80 higher.
     */
    public String GetDaYunSuishu() {
        String dayunsuishu ="";
        for (int i = 1; i < 9; i++) {
            dayunsuishu += qyday + "岁 ";
            qyday += 10;
        }
        return dayunsuishu;
    }
    /**
     * Eight start years, 10 apart, from the handover year: 1993 gives "1993 2003 … 2063 ".
     */
    public String GetDaYunQiNian() {
        String dayunqinian="";
        if (zysj == null) {
            return dayunqinian;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(zysj);
        int qiyunnian=cal.get(Calendar.YEAR);
        for (int i = 1; i < 9; i++) {
            dayunqinian+=qiyunnian+" ";
            qiyunnian+=10;
        }
        return dayunqinian;
    }

    /**
     * Works out the month pillar from BaZi's lunar year and month number instead of its fields,
     * and returns [pillars, ten-god labels].
     */
    public String[] GetDaYun(int sx){//sx：是否顺行年自动判断，顺排1，逆排0
        String[] dayunStrAll= new String[2];
        // Both values are parsed as ints, so non-numeric text in nlMonthNum or nlYear throws.
        int gzmonth=Integer.parseInt(BaZi.nlMonthNum);
        int gzyear=Integer.parseInt(BaZi.nlYear);
        int dm = gzmonth % 12;
        // For a positive year, year % 5 of 0-4 gives -5, -3, -1, 1 or 3, and negatives are lifted
        // into 0-9. For example, 1990 gives -5, which becomes 5.
        int tm = (gzyear % 5 - 2) * 2 - 1;
        if (tm < 0) {
            tm += 10;
        }
        // Moves the start stem on by the month number: 1990 with month 4 gives (5+4-3+10)%10 = 6,
        // and the branch index is 4 % 12 = 4.
        tm = (tm + gzmonth - 3 + 10) % 10;

        String dayunStr="";
        String dayunshishenStr="";
        int t, d;
        // Unlike GetDaYun(sx, yg, yz), i starts at 0, so the first entry is the month pillar
        // itself.
        for (int i = 0; i < 8; i++) {
            if (sx== 1) {//顺行年
                t = (tm + i) % 10;
                d = (dm + i) % 12;
            } else {//逆行年
                t = (tm - i + 10) % 10;
                d = (dm - i + 12) % 12;
            }
            dayunStr+=BaZi.TianGan[t]+BaZi.DiZhi[d]+" ";
            dayunshishenStr+=BaZi.GetShiShen(BaZi.dg1,BaZi.TianGan[t])+" ";
        }
        dayunStrAll[0]=dayunStr;
        dayunStrAll[1]=dayunshishenStr;
        return dayunStrAll;
    }

    private void showDialog(String msg) {
        // The dialog cannot be cancelled by back or by touching outside. Its only button has an
        // empty handler and just closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(BaZiJieGuoActivity.this);
        builder.setMessage(msg).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
