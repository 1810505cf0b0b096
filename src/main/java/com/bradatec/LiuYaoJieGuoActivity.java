/*
 * Builds a result screen for a six-line figure from a date, a time and a line-choosing mode passed
 * in the launching intent's extras. onCreate loads the banner, fills the lookup tables in XunKong
 * and BaGua, and computes the four pillars with SiZhu. It then picks the six line codes y1..y6 in
 * one of three ways and derives the changed lines, the world/response marks, the stem-branch
 * strings and the relatives for both figures. Every result is written straight into TextViews.
 * SiZhu's static fields, set by GetBaZiGanZhi, are the state shared by all later steps.
 */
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

public class LiuYaoJieGuoActivity extends Activity{
    TextView tv_ppjg,tv_liushen;
    TextView tv_bengua,tv_biangua,tv_benguayao,tv_bianguayao,tv_benguashiying,tv_bianguashiying,
    tv_bengualiuqin,tv_biangualiuqin,tv_bgm,tv_biangm,tv_bgg,tv_biangg,tv_fushen;
    String str;
    String[] strarr;
    /**
     * Line codes, one per line; y6 is the top line and y1 the bottom, matching the order the
     * screen lists them.
     */
    String y1,y2,y3,y4,y5,y6;
    /**
     * Upper and lower group numbers in 1..8 and the moving line number in 1..6, once a zero
     * remainder is mapped up.
     */
    int shangguashu,xiaguashu,bianyaoshu;
    String guama,guamadong;//动爻
    String time0,time1,time2,time3,time4,time5;
    String benguayao,bianguayao,benguashiying,bengualiuqin,bianguashiyinggua,benguawuxing;
	String benguaganzhiup,benguaganzhidown;
	String bianguaganzhiup,bianguaganzhidown;
	String biangualiuqin;
	
	String benguashiyinggua,bianguashiying;
	String zhifustring,zhishistring;
	String bxiaguaxiang,bshangguaxiang;
	String shanggua,xiagua,hegua;
	
	String bxiaguashu,bshangguashu,jushu,yuan;
	String dunju;
	
	int i,jux,dzi,tgi;
	Boolean yinyang;
	String jushustr;
	String jieqi0,jieqi00,jieqi10,jieqi1,jieqi20,jieqi2;
	String jieqistr2,jieqistr1,jieqistr;
	String xiaguaxiang,shangguaxiang;
	String bianguawuxing;
	
	String ganzhistr,gonglistr,nonglistr,xunkongstr,shensha,txunshou;
	String shizi;
	String shengxiao;
	String ppfs;
	
	//获取年月日  
    String calYear,calMonth,calDay,calTime,calMin;
    BannerView bv;
    ViewGroup bannerContainer;
    RadioGroup typegroup;
    private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	@Override
	public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
               
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.liuyaojieguo);
		
		
        /* 广告位ID的参数为ADSize, APPID, AD_POSID */
        ViewGroup bannerContainer = (ViewGroup)this.findViewById(R.id.bannerContainer);
        // The banner refreshes every 30 seconds; both listener callbacks only log, and onNoAD logs
        // the error code.
        bv = new BannerView(this, ADSize.BANNER, "YOUR_APP_ID", "YOUR_POS_ID");
        
        // 设置广告轮播时间，单位为s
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
        // The view is attached to the container before loadAD, so a received ad has a place to
        // show.
        bannerContainer.addView(bv);
        bv.loadAD();
		
		tv_ppjg=(TextView)findViewById(R.id.tv_ppjieguo);
		tv_liushen=(TextView)findViewById(R.id.tv_ppliushen);
		tv_bengua=(TextView)findViewById(R.id.tv_benguaxiang);
		tv_biangua=(TextView)findViewById(R.id.tv_bianguaxiang);
		tv_benguayao=(TextView)findViewById(R.id.tv_benguayaoxiang);
		tv_bianguayao=(TextView)findViewById(R.id.tv_bianguayaoxiang);
		tv_benguashiying=(TextView)findViewById(R.id.tv_benguashiying);
		tv_bianguashiying=(TextView)findViewById(R.id.tv_bianguashiying);
		tv_bengualiuqin=(TextView)findViewById(R.id.tv_bengualiuqin);
		tv_biangualiuqin=(TextView)findViewById(R.id.tv_biangualiuqin);
		
		tv_bgm=(TextView)findViewById(R.id.tv_benguaming);
		tv_biangm=(TextView)findViewById(R.id.tv_bianguaming);
		tv_bgg=(TextView)findViewById(R.id.tv_benguagyao);
		tv_biangg=(TextView)findViewById(R.id.tv_bianguagyao);
		tv_fushen=(TextView)findViewById(R.id.tv_fushen);
		
		// The table fills run here because the getXunKong, getRiLu, getMaWei, getGuiRenWei,
		// getLiuShen and getBaGua lookups below read from those tables.
		XunKong.putXunKong();
		XunKong.putRiLu();
		XunKong.putMaWei();
		XunKong.putGuiRenWei();
		XunKong.putJieLuKongWang();
		XunKong.putXiShenWei();
		XunKong.putLiuShen();
		BaGua.putBaGua();
		
		Bundle bd = this.getIntent().getExtras();;
		 String sp_csrq = bd.getString("riqi");
		 String sp_cssj = bd.getString("shijian");
		 String sp_yao1 = bd.getString("Yao1");
		 String sp_yao2 = bd.getString("Yao2");
		 String sp_yao3 = bd.getString("Yao3");
		 String sp_yao4 = bd.getString("Yao4");
		 String sp_yao5 = bd.getString("Yao5");
		 String sp_yao6 = bd.getString("Yao6");
		 int sp_type=bd.getInt("type");
		// Fixed offsets require a zero-padded date with one separator at index 4 and one at index
		// 7; for example "2021-03-09" gives "2021", "03" and "09".
		calYear=sp_csrq.substring(0,4);
		calMonth=sp_csrq.substring(5, 7);
		calDay=sp_csrq.substring(8, 10);
		// Splits on the first colon, so "8:05" gives hour "8" and minute "05"; a time without a
		// colon makes indexOf return -1 and substring(0, -1) throw.
		calTime=sp_cssj.substring(0, sp_cssj.indexOf(":"));
		calMin=sp_cssj.substring(sp_cssj.indexOf(":")+1);
		
		time0=calYear+"-"+calMonth+"-"+calDay+" "+calTime+":"+calMin+":00";
		// Every later read of SiZhu.ygz, mgz, dgz, tgz and the lunar fields depends on this call
		// having run first.
		SiZhu.GetBaZiGanZhi(calYear, calMonth,calDay,calTime);
		txunshou=XunKong.getXunKong(SiZhu.tgz);
		
		gonglistr="公历："+calYear+"年"+calMonth+"月"+calDay+"日"+calTime+"时";
		nonglistr="农历："+SiZhu.GetLunarCalendar(calYear, calMonth, calDay,calTime);

		ganzhistr="四柱："+SiZhu.ygz+" "+SiZhu.mgz+" "+SiZhu.dgz+" "+SiZhu.tgz+" ";
		xunkongstr="旬空："+XunKong.getXunKongJieShi(SiZhu.ygz)+" "+XunKong.getXunKongJieShi(SiZhu.mgz)+" "+XunKong.getXunKongJieShi(SiZhu.dgz)+" "+XunKong.getXunKongJieShi(SiZhu.tgz);
		// Day stem (first character of dgz) keys the salary and noble lookups; day branch (second
		// character) keys the peach-blossom and horse lookups.
		shensha="日禄-"+XunKong.getRiLu(SiZhu.dgz.substring(0, 1))+" ";
		shensha+="桃花-"+SiZhu.GetTaoHua(SiZhu.dgz.substring(1))+" ";
		shensha+="马星-"+XunKong.getMaWei(SiZhu.dgz.substring(1))+" ";
		shensha+="贵人-"+XunKong.getGuiRenWei(SiZhu.dgz.substring(0, 1))+" ";
		shizi=SiZhu.tgz.substring(1);
		shengxiao=SiZhu.nlShengXiao +SiZhu.nlMonthNum+SiZhu.nlDayNum;
		// Type 1 derives the figure from the lunar date. For example, a year index of 3, month 5,
		// day 12 and hour index 7 give an upper number of 20%8=4, a lower number of (4+7)%8=3 and
		// a moving line of 27%6=3.
		if(sp_type==1){
			shangguashu=(SiZhu.GetShuXiangNianIndex(SiZhu.nlShengXiao)+Integer.parseInt(SiZhu.nlMonthNum)+Integer.parseInt(SiZhu.nlDayNum))%8;
			xiaguashu=(shangguashu+SiZhu.GetNianShiIndex(SiZhu.tgz.substring(1)))%8;
			bianyaoshu=(SiZhu.GetShuXiangNianIndex(SiZhu.nlShengXiao)+Integer.parseInt(SiZhu.nlMonthNum)+Integer.parseInt(SiZhu.nlDayNum)+SiZhu.GetNianShiIndex(SiZhu.tgz.substring(1)))%6;
			if(shangguashu==0)shangguashu=8;
			if(xiaguashu==0)xiaguashu=8;
			if(bianyaoshu==0)bianyaoshu=6;
			
			// Two group codes are concatenated, upper first. GetNewGuaMa flips the moving line,
			// and its result is read from character 0 (top) down to character 5 (bottom).
			guama=SiZhu.GetYuanShiGuaMa(String.valueOf(shangguashu))+SiZhu.GetYuanShiGuaMa(String.valueOf(xiaguashu));
			guamadong=SiZhu.GetNewGuaMa(guama, bianyaoshu);
			y6=guamadong.substring(0,1);
			y5=guamadong.substring(1,2);
			y4=guamadong.substring(2,3);
			y3=guamadong.substring(3,4);
			y2=guamadong.substring(4,5);
			y1=guamadong.substring(5,6);			
			
		}else if(sp_type==2){
			// Type 2 takes the caller's lines directly, dropping the first two characters of each
			// extra.
			y6=sp_yao6.substring(2);
			y5=sp_yao5.substring(2);
			y4=sp_yao4.substring(2);
			y3=sp_yao3.substring(2);
			y2=sp_yao2.substring(2);
			y1=sp_yao1.substring(2);
		}else if(sp_type==3){
			//随机起卦
			int jxsj=(int) (Math.random()*100);
			int dyjx=(int) (Math.random()*200);
			
			shangguashu=jxsj%8;
			xiaguashu=(jxsj+dyjx)%8;
			bianyaoshu=(jxsj+dyjx)%6;
			if(shangguashu==0)shangguashu=8;
			if(xiaguashu==0)xiaguashu=8;
			if(bianyaoshu==0)bianyaoshu=6;
			guama=SiZhu.GetYuanShiGuaMa(String.valueOf(shangguashu))+SiZhu.GetYuanShiGuaMa(String.valueOf(xiaguashu));
			guamadong=SiZhu.GetNewGuaMa(guama, bianyaoshu);
			y6=guamadong.substring(0,1);
			y5=guamadong.substring(1,2);
			y4=guamadong.substring(2,3);
			y3=guamadong.substring(3,4);
			y2=guamadong.substring(4,5);
			y1=guamadong.substring(5,6);
		}
		
		// Lines are joined top-first with newlines, and GetLiuYaoBianGua is applied to this whole
		// block for the changed column.
		benguayao=y6+"\n"+y5+"\n"+y4+"\n"+y3+"\n"+y2+"\n"+y1;
		bianguayao=SiZhu.GetLiuYaoBianGua(benguayao);
		// Each figure is split into an upper group (y6, y5, y4) and a lower group (y3, y2, y1).
		// The changed figure applies GetLiuYaoBianGua to each line before grouping.
		benguashiying=SiZhu.GetLiuYaoShiYing(SiZhu.GetLiuYaoYuanGua(y6)+SiZhu.GetLiuYaoYuanGua(y5)+SiZhu.GetLiuYaoYuanGua(y4),SiZhu.GetLiuYaoYuanGua(y3)+SiZhu.GetLiuYaoYuanGua(y2)+SiZhu.GetLiuYaoYuanGua(y1));
		bianguashiying=SiZhu.GetLiuYaoShiYing(SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y6))+SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y5))+SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y4)),SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y3))+SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y2))+SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y1)));
		
		benguashiyinggua=SiZhu.GetLiuYaoBenGongGua(SiZhu.GetLiuYaoYuanGua(y6)+SiZhu.GetLiuYaoYuanGua(y5)+SiZhu.GetLiuYaoYuanGua(y4),SiZhu.GetLiuYaoYuanGua(y3)+SiZhu.GetLiuYaoYuanGua(y2)+SiZhu.GetLiuYaoYuanGua(y1));
		bianguashiyinggua=SiZhu.GetLiuYaoBenGongGua(SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y6))+SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y5))+SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y4)),SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y3))+SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y2))+SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y1)));
		
		// The palace element comes from the original figure only. Both relatives lines below pass
		// this same value, so the changed figure's relatives are measured against it as well.
		benguawuxing=SiZhu.GetBenGuaWuXing(benguashiyinggua);
		// Each group is converted to its number, and "up" or "down" picks which half of the
		// stem-branch sequence is returned; the two halves are concatenated for display.
		benguaganzhiup=SiZhu.GetBenGuaGanZhi(SiZhu.GetYuanShiGuaShu(SiZhu.GetLiuYaoYuanGua(y6)+SiZhu.GetLiuYaoYuanGua(y5)+SiZhu.GetLiuYaoYuanGua(y4)), "up");
		benguaganzhidown=SiZhu.GetBenGuaGanZhi(SiZhu.GetYuanShiGuaShu(SiZhu.GetLiuYaoYuanGua(y3)+SiZhu.GetLiuYaoYuanGua(y2)+SiZhu.GetLiuYaoYuanGua(y1)), "down");
		
		bianguaganzhiup=SiZhu.GetBenGuaGanZhi(SiZhu.GetYuanShiGuaShu(SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y6))+SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y5))+SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y4))), "up");
		bianguaganzhidown=SiZhu.GetBenGuaGanZhi(SiZhu.GetYuanShiGuaShu(SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y3))+SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y2))+SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y1))), "down");
		
		bengualiuqin=SiZhu.GetLiuYaoLiuQin(benguawuxing, benguaganzhiup+benguaganzhidown);
		biangualiuqin=SiZhu.GetLiuYaoLiuQin(benguawuxing, bianguaganzhiup+bianguaganzhidown);
		// The name key is the upper group number followed by the lower group number.
		tv_bgm.setText(BaGua.getBaGua(SiZhu.GetYuanShiGuaShu(SiZhu.GetLiuYaoYuanGua(y6)+SiZhu.GetLiuYaoYuanGua(y5)+SiZhu.GetLiuYaoYuanGua(y4))+
				SiZhu.GetYuanShiGuaShu(SiZhu.GetLiuYaoYuanGua(y3)+SiZhu.GetLiuYaoYuanGua(y2)+SiZhu.GetLiuYaoYuanGua(y1))));
		tv_biangm.setText(BaGua.getBaGua(SiZhu.GetYuanShiGuaShu(SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y6))+SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y5))+SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y4)))
				+SiZhu.GetYuanShiGuaShu(SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y3))+SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y2))+SiZhu.GetLiuYaoYuanGua(SiZhu.GetLiuYaoBianGua(y1)))));
		
		tv_bgg.setText("("+benguashiyinggua+")");
		tv_biangg.setText("("+bianguashiyinggua+")");
		tv_ppjg.setText(gonglistr+"\n"+nonglistr+"\n"+ganzhistr+"\n"+xunkongstr+"\n"+shensha+"\n");
		tv_liushen.setText(XunKong.getLiuShen(SiZhu.dgz.substring(0, 1)));
		tv_benguayao.setText(benguayao);
		tv_bianguayao.setText(bianguayao);
		tv_benguashiying.setText(benguashiying);
		tv_bianguashiying.setText(bianguashiying);
		tv_bengua.setText(benguaganzhiup+benguaganzhidown);
		tv_biangua.setText(bianguaganzhiup+bianguaganzhidown);
		tv_bengualiuqin.setText(bengualiuqin);
		tv_biangualiuqin.setText(biangualiuqin);
		// The hidden-spirit lookup is keyed by the displayed figure name. A result of "111" writes
		// nothing, leaving tv_fushen with its layout text.
		String fushenstr=BaGua.getFuShen(tv_bgm.getText().toString());
		if(!fushenstr.equals("111")){
		tv_fushen.setText("伏神："+fushenstr);
		}
		
		
    }

	@Override
	protected void onDestroy() {
		// The banner is destroyed before the superclass teardown, while the activity is still
		// valid.
		bv.destroy();
		super.onDestroy();
	}
    /**
     * Twelve constants; their ordinals follow declaration order, so 子 is 0 and 亥 is 11.
     */
    public enum dzlist{子,丑,寅,卯,辰,巳,午,未,申,酉,戌,亥}
	/**
	 * The pattern matches the time0 string built in onCreate. On a parse failure this prints a
	 * message and returns the current time, not null.
	 */
	public static Date StringToDate(String str) {
		//注意format的格式要与日期String的格式相匹配
		Date time= new Date();
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			time=sd.parse(str);
		} catch (ParseException e) {
			System.out.println("输入的日期格式有误！");
		}
		return time;
	}
	/**
	 * The date is packed as a yyyyMMddHH integer, for example 2021-03-09 08:xx becomes 2021030908.
	 * That stays below Integer.MAX_VALUE only for years up to 2147; later years make parseInt
	 * throw NumberFormatException.
	 */
	public static int Hour(Date date){
		SimpleDateFormat st=new SimpleDateFormat("yyyyMMddHH");
		return Integer.parseInt(st.format(date));
	}
	
}
