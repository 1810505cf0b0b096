package com.bradatec;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obvotor.bradatec.R;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.peldatro.BaGua;
import com.peldatro.SiZhu;
import com.peldatro.XunKong;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MeiHuaJieGuoActivity extends Activity {
		
		//变量定义
		String calYear,calMonth,calDay,calTime,calMin;
		String time0,time1,time2,time3,time4,time5;
		String gonglistr,nonglistr,ganzhistr,xunkongstr,txunshou;
		String jushu;
		String jushustr,dunju,str;
		Boolean yinyang;
		String jieqistr,jieqistr1,jieqistr2;
		String shangguaxiang,xiaguaxiang,hshangguaxiang,hxiaguaxiang,bshangguaxiang,bxiaguaxiang;
		int jux,dzi;
		int shangguashu,xiaguashu,tgi,i,bianyaoshu;
		String shizi,shanggua,xiagua,shensha;
		String hegua,hshangguashu,hxiaguashu,bshangguashu,bxiaguashu;
		String ppfs;
		String yuan,jieqi1,jieqi2,jieqi0,jieqi10,jieqi20,jieqi00,shengxiao;
		TextView tv_jg,tv_jg1,tv_jg2,tv_jg3,tv_bgm,tv_hgm,tv_biangm,tv_dongyao;	
		RadioGroup typegroup;
		String zhishistring;
		String zhifustring;
		String[] strarr;		
		
		private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

		//变量定义
		BannerView bv;
		ViewGroup bannerContainer;

		@Override
		public void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);//不要标题
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉Activity上面的状态栏
			setContentView(R.layout.meihuappjieguo);
			
			// 设置广告
	        ViewGroup bannerContainer = (ViewGroup)this.findViewById(R.id.bannerContainer);
	        this.bv = new BannerView(this, ADSize.BANNER, "YOUR_APP_ID", "YOUR_BANNER_POS_ID");
	        bv.setRefresh(30);
	        bv.setADListener(new AbstractBannerADListener() {

				@Override
				public void onNoAD(int arg0) {
					Log.i("AD_DEMO", "BannerNoAD，eCode="+arg0);
				}
				@Override
				public void onADReceiv() {
					Log.i("AD_DEMO", "ONBannerReceive");
				}
			});
	        bannerContainer.addView(bv);
	        bv.loadAD();

			tv_jg = (TextView) findViewById(R.id.tv_ppjieguo);
			tv_jg1 = (TextView) findViewById(R.id.tv_ppjieguo1);
			tv_jg2 = (TextView) findViewById(R.id.tv_ppjieguo2);
			tv_jg3 = (TextView) findViewById(R.id.tv_ppjieguo3);
			tv_bgm = (TextView) findViewById(R.id.tv_benguaming);
			tv_hgm = (TextView) findViewById(R.id.tv_huguaming);
			tv_biangm = (TextView) findViewById(R.id.tv_bianguaming);
			tv_dongyao = (TextView) findViewById(R.id.tv_ppdongyao);
			
			// 空亡卦爻纳甲 初始化
			XunKong.putXunKong();
			XunKong.putRiLu();
			XunKong.putMaWei();
			XunKong.putGuiRenWei();
			XunKong.putJieLuKongWang();
			XunKong.putXiShenWei();
			BaGua.putBaGua();
			
			// 获取Activity Intent
			Bundle bd = this.getIntent().getExtras();
			// 第一步获取参数
			String sp_csrq =bd.getString("riqi"); 
			String sp_cssj =bd.getString("shijian"); 
			int sp_type = bd.getInt("type");
			
			// 日期排盘 日期数据项目
			// 假设 日期为： 2015-09-23 时间13：00
			calYear = sp_csrq.substring(0, 4);		// 2015 获取年
			// Fixed positions require a zero-padded yyyy-MM-dd date, e.g. 2015-09-23 gives 2015,
			// 09 and 23; any other layout yields wrong fields or an out-of-range substring.
			calMonth = sp_csrq.substring(5, 7);		// 09	获取月
			calDay = sp_csrq.substring(8, 10);		// 23	获取日
			// The time is split at the first colon, so the hour need not be padded; a time with no
			// colon makes indexOf return -1 and substring throw.
			calTime = sp_cssj.substring(0, sp_cssj.indexOf(":"));		// 13	获取时
			calMin = sp_cssj.substring(sp_cssj.indexOf(":") + 1);		// 00	获取分钟
			// 2015-09-23 13:00:00			 记录为String类型time0
			time0 = calYear + "-" + calMonth + "-" + calDay + " "	+ calTime + ":" + calMin + ":00";	
			// 通过 SiZhu类向，获取 四柱干支
			SiZhu.GetBaZiGanZhi(calYear, calMonth, calDay, calTime);
			// 通过 时柱获取旬空
			txunshou = XunKong.getXunKong(SiZhu.tgz);
			// 为了呈现需要，拼接公历农历
			gonglistr = "公历：" + calYear + "年" + calMonth + "月" + calDay + "日"	+ calTime + "时";
			nonglistr = "农历：" + SiZhu.GetLunarCalendar(calYear, calMonth, calDay, calTime);
			ganzhistr = "四柱：" + SiZhu.ygz + " " + SiZhu.mgz + " " + SiZhu.dgz + " " + SiZhu.tgz + " ";
			xunkongstr = "旬空：" + XunKong.getXunKongJieShi(SiZhu.ygz) + " " + XunKong.getXunKongJieShi(SiZhu.mgz) + " " + XunKong.getXunKongJieShi(SiZhu.dgz) + " " + XunKong.getXunKongJieShi(SiZhu.tgz);
			// dgz.substring(0, 1) is the day stem and substring(1) the day branch; day rest and
			// nobleman are looked up by stem, the horse star by branch.
			shensha = "神煞：日禄-" + XunKong.getRiLu(SiZhu.dgz.substring(0, 1)) + " ";// 日禄
			shensha += "马星-" + XunKong.getMaWei(SiZhu.dgz.substring(1)) + " ";// 马位
			shensha += "贵人-" + XunKong.getGuiRenWei(SiZhu.dgz.substring(0, 1)) + " ";// 贵人位置
			// 取时柱干支地支
			shizi = SiZhu.tgz.substring(1);
			// 农历生肖、月数、日数拼接
			shengxiao = SiZhu.nlShengXiao + SiZhu.nlMonthNum + SiZhu.nlDayNum;
			// 先天数 起卦
			if(sp_type == 1)		// 公式起卦+时
			{
				// 取时间法卦象，通过将日期转化成报数
				shangguashu = (SiZhu.GetShuXiangNianIndex(SiZhu.nlShengXiao) + Integer.parseInt(SiZhu.nlMonthNum) + Integer.parseInt(SiZhu.nlDayNum)) % 8;//年月日地支相加
				xiaguashu = (shangguashu + SiZhu.GetNianShiIndex(SiZhu.tgz.substring(1))) % 8;//年月日地支加上时地支
				int nyrsnum = SiZhu.GetShuXiangNianIndex(SiZhu.nlShengXiao) + Integer.parseInt(SiZhu.nlMonthNum) + Integer.parseInt(SiZhu.nlDayNum) + SiZhu.GetNianShiIndex(SiZhu.tgz.substring(1));//年月日时地支相加
				bianyaoshu = (nyrsnum) % 6;
			}
			else if(sp_type == 2)
			{
				// Takes trigram and moving-line numbers from extras, dropping the first character
				// of each trigram string and the first two of the moving-line string before
				// parsing; no reduction is applied here.
				shangguashu = Integer.parseInt(bd.getString("shanggua2").substring(1));
				xiaguashu = Integer.parseInt(bd.getString("xiagua2").substring(1));
				bianyaoshu = Integer.parseInt(bd.getString("dongyao2").substring(2));
			}
			else if(sp_type == 3)		// 公式起卦+数字
			{
				// 0的时候 其实是 8;所以需要取余
				if(Integer.parseInt(bd.getString("shanggua3"))<8){shangguashu=Integer.parseInt(bd.getString("shanggua3"));}
				else{shangguashu=Integer.parseInt(bd.getString("shanggua3"))%8;}
				// Inputs 11 and 5 give upper 11 % 8 = 3 and lower 5, and since 16 is not below 6
				// the moving line is 16 % 6 = 4; an input of 8 becomes 0 here and 8 again after
				// the zero checks.
				if(Integer.parseInt(bd.getString("xiagua3"))< 8){xiaguashu=Integer.parseInt(bd.getString("xiagua3"));}
				else{xiaguashu=Integer.parseInt(bd.getString("xiagua3"))%8;}
				if(Integer.parseInt(bd.getString("shanggua3"))+Integer.parseInt(bd.getString("xiagua3"))<6){bianyaoshu=Integer.parseInt(bd.getString("shanggua3"))+Integer.parseInt(bd.getString("xiagua3"));}
				else{bianyaoshu=(Integer.parseInt(bd.getString("shanggua3"))+Integer.parseInt(bd.getString("xiagua3")))%6;}
			}			
			else if(sp_type == 4)		// 摇卦
			{
				int r1,r2;
				r1 = (int)(Math.random() * 100);
				r2 = (int)(Math.random() * 200);
				shangguashu =  r1 % 8;
				xiaguashu =  (r1 + r2) % 8;
				bianyaoshu =  (r1 + r2) % 6;
			}
			
			// A remainder of 0 stands for the last value, so 0 becomes 8 for trigrams and 6 for
			// the moving line; a type outside 1–4 leaves the fields at their default 0 and so
			// yields 8, 8 and 6.
			if(shangguashu==0){shangguashu=8;}
			if(xiaguashu==0){xiaguashu=8;}
			if(bianyaoshu==0){bianyaoshu=6;}
			// 获取上卦 下卦 和卦象  计算公式
			shanggua = SiZhu.GetXianTianGua(shangguashu);
			xiagua = SiZhu.GetXianTianGua(xiaguashu);		
			// The two trigram strings are joined upper first; the windows taken below treat the
			// result as six characters, three per trigram.
			hegua = shanggua + xiagua;			
			// 设置本卦卦名
			tv_bgm.setText(BaGua.getBaGua(SiZhu.GetYuanShiGuaShu(shanggua) + SiZhu.GetYuanShiGuaShu(xiagua)));
			// 获取互卦 卦象
			hshangguashu = hegua.substring(1, 4);
			hxiaguashu = hegua.substring(2, 5);			
			// 获取互卦卦名
			tv_hgm.setText(BaGua.getBaGua(SiZhu.GetYuanShiGuaShu(hshangguashu) + SiZhu.GetYuanShiGuaShu(hxiaguashu)));			
			// 获取变卦卦名，先获取变卦数字		
			bshangguashu = SiZhu.GetBianYao(hegua, bianyaoshu);	
			tv_biangm.setText(BaGua.getBaGua(SiZhu.GetYuanShiGuaShu(bshangguashu.substring(0,3))+SiZhu.GetYuanShiGuaShu(bshangguashu.substring(3,6))));
			// 命卦信息初始化更新
			shangguaxiang = SiZhu.GetXianTianGuaXiang(shanggua);
			xiaguaxiang = SiZhu.GetXianTianGuaXiang(xiagua);
			hshangguaxiang = SiZhu.GetXianTianGuaXiang(hshangguashu);
			hxiaguaxiang = SiZhu.GetXianTianGuaXiang(hxiaguashu);
			bshangguaxiang = SiZhu.GetXianTianGuaXiang(bshangguashu.substring(0,3));
			bxiaguaxiang = SiZhu.GetXianTianGuaXiang(bshangguashu.substring(3,6));								
			tv_jg.setText(gonglistr + "\n" + nonglistr + "\n" + ganzhistr + "\n" + xunkongstr + "\n" + shensha + "\n" );
			tv_dongyao.setText(SiZhu.GetMeiHuaDongYao(String.valueOf(bianyaoshu)));
			// Each result row pairs upper and lower images: main here, then nuclear and changed,
			// the latter two padded with tabs.
			tv_jg1.setText(shangguaxiang+xiaguaxiang);
			tv_jg2.setText(hshangguaxiang+hxiaguaxiang+ "\t\t\t\t");
			tv_jg3.setText(bshangguaxiang+bxiaguaxiang+ "\t\t\t\t");

		}

		@Override
		protected void onDestroy() {
			bv.destroy();
			super.onDestroy();
		}

		/**
		 * On a ParseException it prints a message and returns the Date created at the start, the
		 * current time, so callers cannot tell a failure from a parse of now.
		 */
		public static Date StringToDate(String s) 
		{
			Date time = new Date();
			SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				time = sd.parse(s);
			} catch (ParseException e) {
				System.out.println("输入的日期格式有误！");
			}
			return time;
		}
		public static int Hour(Date time) {
			// Packs the date into a yyyyMMddHH number, e.g. 2015-09-23 13:00 gives 2015092313;
			// this fits in an int only up to year 2147, after which parseInt throws
			// NumberFormatException.
			SimpleDateFormat st = new SimpleDateFormat("yyyyMMddHH");
			return Integer.parseInt(st.format(time));
		}

		// 地支枚举
		public enum dzlist {
			/**
			 * Ordinals run from 0 for 子 to 11 for 亥 in the listed order.
			 */
			子, 丑, 寅, 卯, 辰, 巳, 午, 未, 申, 酉, 戌, 亥
		}

	}
