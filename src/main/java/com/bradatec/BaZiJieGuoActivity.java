package com.bradatec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.obvotor.bradatec.R;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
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

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaZiJieGuoActivity extends Activity {
	public static final int TYPE_REWARD_OFFERS = 0;
	int sx;
	String sp_name;
	TextView tv_bzsex;
	String sex, sexZhuanyi;																				//性别、性别参数
	int isYangNian;
	String sp_sex;
	String sp_csrq, sp_cssj, sp_xx;																				//出生日期、时间
	TextView textview_bzresult,textview_bzresultmore;															//测试结果
	int gz[] = new int[2];																						//年月日所用数组
	BannerView bv;
	ViewGroup bannerContainer;
	String calYear, calMonth, calDay, calTime;															//日期的年月日时
	String time1, time2, time3, ystr;			//起运时间元素
	Date zysj;							//交运时间
	String zysjstr, qysj;				//交运时间字符串、起运说明
	String linestr;
	String[] linestrarr;
	int qydate = 0,qydatemin = 0,qyday = 0;				//起运天数
	int qyjs = 0,qyjs1 = 0,qyjs9 = 0,qyjs2 = 0,qyjs3 = 0,qyjs4 = 0;		//起运计算
    Float fen;
    Float overjifen;
      
    int isxiaofei = 0;
	@Override
	public void onCreate(Bundle b) {

		super.onCreate(b);

		// Android requires the window feature to be requested before setContentView, so this call
		// has to stay ahead of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.bazijieguo);
		
		ViewGroup bannerContainer = (ViewGroup) this.findViewById(R.id.bannerContainer);
	     bv = new BannerView(this, ADSize.BANNER, "YOUR_APP_ID", "YOUR_BANNER_POS_ID");
	     // Ask the banner to reload its ad every 30 seconds.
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
	     bv.loadAD();
		
		//显示公历
		TextView tv_gongli = (TextView) findViewById(R.id.bzgongli);
		//显示农历
		TextView tv_nongli = (TextView) findViewById(R.id.bznongli);
		//显示起运时间
		TextView tv_qiyun = (TextView) findViewById(R.id.bzqiyun);
		//显示交运时间
		TextView tv_jiaoyun = (TextView) findViewById(R.id.bzjiaoyun);
		//显示十神
		TextView tv_bzss1 = (TextView) findViewById(R.id.bzss1);
		TextView tv_bzss2 = (TextView) findViewById(R.id.bzss2);
		TextView tv_bzss3 = (TextView) findViewById(R.id.bzss3);
		TextView tv_bzss4 = (TextView) findViewById(R.id.bzss4);
		//显示命主性别
		TextView tv_bzsex = (TextView) findViewById(R.id.bzsex);
		//显示天干
		TextView tv_bztg1 = (TextView) findViewById(R.id.bztg1);
		TextView tv_bztg2 = (TextView) findViewById(R.id.bztg2);
		TextView tv_bztg3 = (TextView) findViewById(R.id.bztg3);
		TextView tv_bztg4 = (TextView) findViewById(R.id.bztg4);
		//显示地支
		TextView tv_bzdz1 = (TextView) findViewById(R.id.bzdz1);
		TextView tv_bzdz2 = (TextView) findViewById(R.id.bzdz2);
		TextView tv_bzdz3 = (TextView) findViewById(R.id.bzdz3);
		TextView tv_bzdz4 = (TextView) findViewById(R.id.bzdz4);
		//地支藏干
		TextView tv_bzcg1 = (TextView) findViewById(R.id.bzcg1);
		TextView tv_bzcg2 = (TextView) findViewById(R.id.bzcg2);
		TextView tv_bzcg3 = (TextView) findViewById(R.id.bzcg3);
		TextView tv_bzcg4 = (TextView) findViewById(R.id.bzcg4);
		//纳音
		TextView tv_bzny1 = (TextView) findViewById(R.id.bzny1);
		TextView tv_bzny2 = (TextView) findViewById(R.id.bzny2);
		TextView tv_bzny3 = (TextView) findViewById(R.id.bzny3);
		TextView tv_bzny4 = (TextView) findViewById(R.id.bzny4);
		//地势
		TextView tv_bzds1 = (TextView) findViewById(R.id.bzds1);
		TextView tv_bzds2 = (TextView) findViewById(R.id.bzds2);
		TextView tv_bzds3 = (TextView) findViewById(R.id.bzds3);
		TextView tv_bzds4 = (TextView) findViewById(R.id.bzds4);
		//胎元
		TextView tv_bzty = (TextView) findViewById(R.id.bzty);
		//命宫
		TextView tv_bzmg = (TextView) findViewById(R.id.bzmg);
		//大运十神
		TextView tv_bzdayunshishen = (TextView)findViewById(R.id.bzdayunshishen);
		//大运
		TextView tv_bzdayun = (TextView)findViewById(R.id.bzdayun);
		//大运流年
		TextView tv_bzdayunliunian = (TextView)findViewById(R.id.bzdayunliunian);
		// 调用十神信息
		ShiShen.putShiShen();
		//调用十神旺衰
		ShiShen.putShiShenWangShuai();
		//调用天干地支五行信息
		WuXing.putWuXingAll();
		//调用日干特指信息
		WuXing.putRiGan();
		//调用穷通宝鉴信息
		WuXing.putQiongTongBaoJian();
		//调用生肖信息
		ShengXiao.putShengXiao();
		//调用纳音信息
		NaYin.putNaYin();
		//调用空亡信息
		XunKong.putXunKong();
		//调用神煞表信息
		ShenSha.putShenSha();
		//调用天干强度表
		QiangDuBiao.putTianGanQiangDu();
		//调用地支强度表
		QiangDuBiao.putDiZhiQiangDu();
		//调用组合分析表
		JiChuFenXi.putXiangMuJieXi();
		//调用地势表
		DiShi.putDiShi();

		// 从上一个页面获取传递过来的值
		Bundle bundle = getIntent().getExtras();
		// The "riqi" extra is read at fixed positions, so it must look like "yyyy-MM-dd" with zero
		// padding, e.g. "1990-03-07". The "shijian" extra must contain a colon, with the hour
		// before it and the minute after it.
		String sp_csrq = bundle.getString("riqi");
		String sp_cssj = bundle.getString("shijian");
		String calYear = sp_csrq.substring(0, 4);
		String calMonth = sp_csrq.substring(5, 7);
		String calDay = sp_csrq.substring(8, 10);
		String calTime = sp_cssj.substring(0, sp_cssj.indexOf(":"));
		String calMi = sp_cssj.substring(sp_cssj.indexOf(":") + 1);
		
		// This string is built in the "yyyy-MM-dd HH:mm:ss" pattern so that StringToDate and the
		// daysBetween methods can parse it.
		ystr = calYear + "-" + calMonth + "-" + calDay + " " + calTime + ":" + calMi +":00";

		sex = bundle.getString("sex");

		if (sex.equals("男")) {
			sexZhuanyi = "乾造(男) ";
			tv_bzsex.setText("乾造:");
		} else {
			sexZhuanyi = "坤造(女) ";
			tv_bzsex.setText("坤造:");
		}
		// 调用八字结果数据
		String yangliText = calYear + "年" + calMonth + "月" + calDay + "日"
				+ calTime + "时";
		String ylText = BaZi.GetLunarCalendar(calYear, calMonth, calDay,
				calTime);
		BaZi.GetBaZiGanZhi(calYear, calMonth, calDay, calTime);
		BaZi.GetShiShen();

		if (BaZi.IsYinOrYang(BaZi.yg1)) {
			isYangNian = 1;
		} else {
			isYangNian = 0;
		}
		
		// sx is 1 (count forward) for a yang year with a male chart or a yin year with a female
		// chart, and 0 (count backward) otherwise. The luck-pillar and start-time methods branch
		// on this value.
		if ((isYangNian==1 &&sex.equals("男"))||(isYangNian==0 &&sex.equals("女"))) {
			sx = 1;
		} else {
			sx = 0;
			}
		// This call must run before the luck-pillar calls below, because they read the qyday and
		// zysj fields that it sets.
		GetJiaoYunShiJian(calYear);
		
		String dayunshishenText=GetDaYunShiShen(sx ,BaZi.mg1,BaZi.mz1);
		String dayunText=GetDaYun(sx ,BaZi.mg1,BaZi.mz1);
		// GetDaYunSuishu moves qyday forward by 80 as it runs, so it is called once, after
		// GetJiaoYunShiJian has set qyday.
		String dayunsuishu = GetDaYunSuishu();
		String dayunqinian = GetDaYunQiNian();
		String dayunliunian = GetLiuNian(Integer.parseInt(calYear));
		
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
			tv_bzty.setText(BaZi.TianGan[BaZi.GetPosTianGan(BaZi.TianGan,BaZi.mg1)] +BaZi.DiZhi[BaZi.GetPosDiZhi(BaZi.DiZhi, BaZi.mz1)]);
			tv_bzmg.setText(MingGong.getMingGong(BaZi.yg1, BaZi.mz1, BaZi.tz1));
			tv_bzdayunshishen.setText(dayunshishenText);
			tv_bzdayun.setText(dayunText+"\n"+dayunsuishu+"\n"+dayunqinian);
			tv_bzdayunliunian.setText(dayunliunian);
			tv_qiyun.setText(qysj);
			tv_jiaoyun.setText(zysjstr);
		} catch (Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}

	}

	@Override
	protected void onDestroy() {
		bv.destroy();
		super.onDestroy();
	}

	private void showMessageBox(String tbxTitle, String txtMsgContent) {
		try {
			AlertDialog alert = new AlertDialog.Builder(this).setTitle(tbxTitle)
					.setMessage(txtMsgContent).create();

			alert.show();
		} catch (Exception ex) {
		}
	}

	// 将长时间格式字符串转换为时间 yyyy-MM-dd HH:mm:ss
	public static Date StringToDate(String strDate) {
		// If parsing fails, the current time is returned instead of the input date.
		Date strtodate = new Date();
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			strtodate = sd.parse(strDate);
		} catch (ParseException e) {
			System.out.println("输入的日期格式有误！");
		}
		return strtodate;
	}
	
	/**
	 * The date is packed as the int yyyyMMddHH, e.g. 1990-03-07 14:25 gives 1990030714. Comparing
	 * these ints orders dates at hour precision, and the value still fits in an int for four-digit
	 * years.
	 */
	public static int Hour(Date inDate) {
		SimpleDateFormat st = new SimpleDateFormat("yyyyMMddHH");
		return Integer.parseInt(st.format(inDate));
	}

	public static int daysBetween(String smdate, String bdate)
			throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar cal = Calendar.getInstance();
		cal.setTime(sdf.parse(smdate));
		long time1 = cal.getTimeInMillis();
		cal.setTime(sdf.parse(bdate));
		long time2 = cal.getTimeInMillis();
		// Integer division truncates partial days, so 47 hours counts as 1 day. The result is
		// negative when bdate is before smdate.
		long between_days = (time2 - time1) / (1000 * 3600 * 24);
		// parseInt throws NumberFormatException if the day count falls outside the int range.
		return Integer.parseInt(String.valueOf(between_days));
	}
	
	public static int daysMinBetween(String smdate, String bdate)
			throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar cal = Calendar.getInstance();
		cal.setTime(sdf.parse(smdate));
		long time1 = cal.getTimeInMillis();
		cal.setTime(sdf.parse(bdate));
		long time2 = cal.getTimeInMillis();
		// This is the difference in whole minutes. A gap of about 4085 years would overflow the
		// int that parseInt returns.
		long between_days = (time2 - time1) / (1000 * 60);
		return Integer.parseInt(String.valueOf(between_days));
	}
	
	/** 
     * 在 制定日期的年份上，添加 v 的 年限 
     * @param date 指定的日期 
     * @param v 要添加的年份数 
     * @return 返回添加指定日期以后的年份日期 
     */  
    public static Date addYear(Date date, int v) {  
          
        Calendar now = Calendar.getInstance();  
        now.setTime(date);  
          
        now.add(Calendar.YEAR, v);  
        return now.getTime();  
    }  
      
    /** 
     * 在 制定日期的月份上，添加 v 的 月数 
     * @param date 指定的日期 
     * @param v 要添加的月份数 
     * @return 返回添加指定日期以后的月份日期 
     */  
    public static Date addMonth(Date date, int v) {  
          
        Calendar now = Calendar.getInstance();  
        now.setTime(date);  
          
        now.add(Calendar.MONTH, v);  
          
        return now.getTime();  
    }  
      
    /** 
     * 在 制定日期的天份上，添加 v 的 天数 
     * @param date 指定的日期 
     * @param v 要添加的天数 
     * @return 返回添加指定日期以后的天数日期 
     */  
    public static Date addDay(Date date, int v) {  
          
        Calendar now = Calendar.getInstance();  
        now.setTime(date);  
          
        now.add(Calendar.DAY_OF_YEAR, v);  
          
        return now.getTime();  
    }  
      
    /** 
     * 在 制定日期的小时上，添加 v 的 小时数 
     * @param date 指定的日期 
     * @param v 要添加的小时数 
     * @return 返回添加指定日期以后的小时日期 
     */  
    public static Date addHour(Date date, int v) {  
          
        Calendar now = Calendar.getInstance();  
        now.setTime(date);  
          
        now.add(Calendar.HOUR_OF_DAY, v);  
          
        return now.getTime();  
    } 
	
	/**
	 * Scans the raw "cal" resource, decoded as GBK, one comma-separated row at a time. For a row
	 * whose column 1 is the birth year or a year beside it, columns 2, 3, 6 and 7 give the month's
	 * 节 (month, day, hour, minute). Columns 8, 10 and 9 give its 中气 day, hour and minute. The
	 * loop stops once the birth time lies between two 节, or at the end of the file.
	 */
	public void GetJiaoYunShiJian(String calYear) {// 读取文本文件中的内容
		try (InputStream in = getResources().openRawResource(R.raw.cal)) {
			BufferedReader br = new BufferedReader(new InputStreamReader(in,"GBK"));
			String data;
			String datayear;
			boolean tag = true;
			
			while (tag) {
				data = br.readLine();
				
				if (data != null) {
					linestr = data;
					linestrarr = linestr.split(",");
					datayear = linestrarr[1];
					if (Math.abs(Integer.parseInt(datayear) - Integer.parseInt(calYear)) <= 1) {
						//将日期字符串转化为时间
						time1 = linestrarr[1] + "-" + linestrarr[2] + "-" +linestrarr[3] + " "+ linestrarr[6] + ":"+ linestrarr[7] + ":00";
						// The 节 is after the birth hour. When counting backward, this branch
						// measures from time3, the 节 of the previous matching row that was read.
						// That makes row order in the file significant.
						if (Hour(StringToDate(time1)) > Hour(StringToDate(ystr))) {
							if (sx == 0) {
								qydate = daysBetween(time3, ystr);
								qydatemin = daysMinBetween(time3, ystr);
							} else {
								qydate = daysBetween(ystr, time1);
								qydatemin = daysMinBetween(ystr, time1);
							}
							// Three days of distance count as one year, six hours as one month,
							// twelve minutes as one day and one minute as two hours. For example,
							// qydatemin = 10170 minutes gives qyjs1 = 2 years with 1530 minutes
							// left, so qyjs2 = 4 months, qyjs3 = 7 days and qyjs4 = 12 hours.
							qyday = qydate / 3;						//起运天数计算
							qyjs = qydatemin / 60 / 24;				//起运详细日期差
							qyjs1 = qyjs / 3;						//计算年
							qyjs9 = qydatemin % 4320;				//计算剩下月
							qyjs2 = qyjs9 / 360;					//计算月
							qyjs9 = qyjs9 % 360;					//计算剩下天
							qyjs3 = qyjs9 / 12;						//计算天
							qyjs4 = qyjs9 % 12 * 2;					//计算小时
							if(qyjs1!=0){
								qysj = "命主出生后"+qyjs1+"年"+qyjs2+"个月开始起运";
							}else{
								qysj = "命主出生后"+qyjs2+"个月开始起运";
							}
							// The start date is the birth time plus the computed years, months,
							// days and hours, applied in that order.
							zysj = addYear(StringToDate(ystr), qyjs1);  
							zysj = addMonth(zysj, qyjs2);
							zysj = addDay(zysj, qyjs3);
							zysj = addHour(zysj, qyjs4);
							Calendar cal = Calendar.getInstance();
							cal.setTime(zysj);
							zysjstr = "命主公历"+cal.get(Calendar.YEAR)+"年"+(cal.get(Calendar.MONTH) + 1)+"月交运";
							// The displayed starting age counts the birth year as age 1, hence the
							// +1.
							qyday = qyday +1;						//起运天数实际计算
							tag = false;
						} else {
							time2 = linestrarr[1] + "-" + linestrarr[2] + "-" +linestrarr[8] + " "+ linestrarr[10] + ":"+ linestrarr[9] + ":00";
							time3 = time1;
							
							// The birth time falls strictly between the 节 and the 中气 of this
							// row. Counting backward uses this 节, and counting forward the 节 of
							// the next row.
							if (Hour(StringToDate(ystr)) > Hour(StringToDate(time1))&& Hour(StringToDate(ystr)) < Hour(StringToDate(time2))) {
								if (sx == 0) {
									qydate = daysBetween(time1, ystr);
									qydatemin = daysMinBetween(time1, ystr);
								} else {
									linestrarr = br.readLine().split(",");
									time2 = linestrarr[1] + "-" + linestrarr[2] + "-" +linestrarr[3] + " "+ linestrarr[6] + ":"+ linestrarr[7] + ":00";
									qydate = daysBetween(ystr, time2);
									qydatemin = daysMinBetween(ystr, time2);
								}
								qyday = qydate / 3;						//起运天数计算 
								qyjs = qydatemin / 60 / 24;				//起运详细日期差
								qyjs1 = qyjs / 3;						//计算年
								qyjs9 = qydatemin % 4320;				//计算剩下月
								qyjs2 = qyjs9 / 360;					//计算月
								qyjs9 = qyjs9 % 360;					//计算剩下天
								qyjs3 = qyjs9 / 12;						//计算天
								qyjs4 = qyjs9 % 12 * 2;					//计算小时
								if(qyjs1!=0){
									qysj = "命主出生后"+qyjs1+"年"+qyjs2+"个月开始起运";
								}else{
									qysj = "命主出生后"+qyjs2+"个月开始起运";
								}
								zysj = addYear(StringToDate(ystr), qyjs1);  
								zysj = addMonth(zysj, qyjs2);
								zysj = addDay(zysj, qyjs3);
								zysj = addHour(zysj, qyjs4);
								Calendar cal = Calendar.getInstance();
								cal.setTime(zysj);
								zysjstr = "命主公历"+cal.get(Calendar.YEAR)+"年"+(cal.get(Calendar.MONTH) + 1)+"月交运";
								qyday = qyday +1;				//起运天数实际计算
								tag = false;
							}
						}
					}
				} else {
					tag = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds 10 lines of 8 year pillars each. Line j, column i holds the pillar for the start year
	 * + (j-1) + 10*(i-1). The start year comes from zysj; without it there are no years to list.
	 */
	public String GetLiuNian(int year) {
		String liunianstr="";
		if (zysj == null) {
			return liunianstr;
		}
		int qiyunnian,liunian;
		String liunianganzhi;
		Calendar cal = Calendar.getInstance();
		cal.setTime(zysj);
		qiyunnian = cal.get(Calendar.YEAR);
		for(int j=1;j<11;j++){
			liunian=qiyunnian;
			for (int i=1;i<9;i++){
				liunianganzhi = BaZi.GetNianGanZhi(liunian);
				liunianstr = liunianstr+ liunianganzhi +" ";
				liunian = liunian+10;
			}
			liunianstr = liunianstr+"\n";
			qiyunnian = qiyunnian + 1;
		}
		return liunianstr;
	}
	
/**
 * Returns eight luck pillars, starting one step after the given stem and branch. Each step moves
 * both the stem and the branch forward when sx is 1, and backward otherwise.
 */
public String GetDaYun(int sx,String yg,String yz) {
		
		int ygwz=0,yzwz=0;
		int t,d;

		// A name that is not found leaves its index at 0. If a name matches more than once, the
		// last match wins.
		for (int i=0;i<BaZi.TianGan.length;i++){
			if(BaZi.TianGan[i].equals(yg)){
				ygwz=i;
			}
		}
		
		for (int j=0;j<BaZi.DiZhi.length;j++){
			if(BaZi.DiZhi[j].equals(yz)){
				yzwz=j;
			}
		}
		
		
		String dayunStr= "";
		for (int i=1;i<9;i++){
			// 顺排法   逆排法
			if(sx==1){
				t=(ygwz + i) % 10;
				d=(yzwz + i) % 12;
			}else{
				// Adding 10 (or 12) before the modulo keeps the index non-negative. With i up to
				// 8, the smallest sum is 2.
				t=(ygwz - i + 10 ) % 10;
				d=(yzwz - i + 12) % 12;
			}
			dayunStr = dayunStr+ BaZi.TianGan[t]+BaZi.DiZhi[d]+" ";
		}
		return dayunStr;

	}

/**
 * For the same eight steps as GetDaYun, returns the ten-god of each luck-pillar stem relative to
 * the day stem dg1.
 */
public String GetDaYunShiShen(int sx,String yg,String yz) {
	
	int ygwz=0,yzwz=0;

	for (int i=0;i<BaZi.TianGan.length;i++){
		if(BaZi.TianGan[i].equals(yg)){
			ygwz=i;
		}
	}
	
	for (int j=0;j<BaZi.DiZhi.length;j++){
		if(BaZi.DiZhi[j].equals(yz)){
			yzwz=j;
		}
	}

	String dayunshishenStr= "";
	
	for (int i=1;i<9;i++){
		// 顺排法   逆排法
		int t;
		if(sx==1){
			t=(ygwz + i) % 10;
		}else{
			t=(ygwz - i + 10 ) % 10;
		}
		dayunshishenStr = dayunshishenStr + BaZi.GetShiShen(BaZi.dg1 ,BaZi.TianGan[t])+" ";
	}
	return dayunshishenStr;

}

/**
 * Gives eight ages ten years apart, starting at qyday, e.g. 3 gives "3岁 13岁 ... 73岁". This method
 * changes the qyday field as it runs.
 */
public String GetDaYunSuishu() {
	
	String dayunsuishu = "";
	
	for (int i=1;i<9;i++){
		dayunsuishu = dayunsuishu + qyday + "岁 ";
		qyday = qyday + 10;
	}
	return dayunsuishu;

}
	
/**
 * Gives eight calendar years ten years apart, starting from the year of zysj.
 */
public String GetDaYunQiNian() {
	
	String dayunqinian = "";
	int qiyunnian;
	if (zysj == null) {
		return dayunqinian;
	}
	Calendar cal = Calendar.getInstance();
	cal.setTime(zysj);
	qiyunnian = cal.get(Calendar.YEAR);
	
	for (int i=1;i<9;i++){
		dayunqinian = dayunqinian + qiyunnian + " ";
		qiyunnian = qiyunnian + 10;
	}
	return dayunqinian;

}

	/**
	 * Derives the luck pillars from the lunar year and month numbers instead of the month pillar
	 * strings. Here i starts at 0, so the first entry is the month pillar itself. Element 0 of the
	 * result holds the pillars and element 1 holds their ten-gods.
	 */
	public String[] GetDaYun(int sx) {

		String dayunStr, dayunshishenStr;
		String dayunStrAll[] = new String[2];
		// These parses throw NumberFormatException if BaZi's lunar fields are not plain digits.
		int gzmonth = Integer.parseInt(BaZi.nlMonthNum);
		int gzyear = Integer.parseInt(BaZi.nlYear);
		int dm = gzmonth % 12;
		// Worked example: year 2024, month 1. 2024 % 5 = 4, and (4 - 2) * 2 - 1 = 3. The modulo step
		// below then gives (3 + 1 - 3 + 10) % 10 = 1 and dm = 1.
		int tm = ((gzyear % 5) - 2) * 2 -1;
		// The first value of tm is -5 when the year % 5 is 0, so 10 is added to bring it back
		// into the 0-9 range.
		if (tm<0){
			tm = tm + 10;
		}
		tm = (tm + gzmonth -3+ 10) % 10;
		int t,d;
		dayunStr= "";
		dayunshishenStr= "";
		for (int i=0;i<8;i++){
			// 顺排法   逆排法
			if(sx==1){
				t=(tm + i) % 10;
				d=(dm + i) % 12;
			}else{
				t=(tm - i +10 ) % 10;
				d=(dm - i + 12) % 12;
			}
			dayunStr = dayunStr+ BaZi.TianGan[t]+BaZi.DiZhi[d]+" ";
			dayunshishenStr = dayunshishenStr+ BaZi.GetShiShen(BaZi.dg1 ,BaZi.TianGan[t])+" ";
		}
		dayunStrAll[0] =  dayunStr;
		dayunStrAll[1] =  dayunshishenStr;
		return dayunStrAll;

	}
	
private void showDialog(String message){ 
   AlertDialog.Builder builder = new AlertDialog.Builder(this);
   // The dialog can only be closed with its button, because setCancelable(false) blocks the back
   // key and outside taps.
   builder.setMessage(message) 
          .setCancelable(false)
          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int id) { 
         }
           });
    AlertDialog alert = builder.create(); 
   alert.show();
} 

}
