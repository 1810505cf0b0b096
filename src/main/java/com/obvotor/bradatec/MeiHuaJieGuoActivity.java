/*
 * Builds a result screen from a date, a time and a numeric mode passed in the launching Intent.
 * onCreate derives two numbers (shangguashu, xiaguashu) and a third (bianyaoshu) in one of four
 * ways. It turns them through SiZhu and BaGua lookups into three results, shown in tv_bgm, tv_hgm
 * and tv_biangm, plus text lines in tv_jg1 to tv_jg3. The calendar and pillar text comes from
 * static SiZhu fields that are filled by SiZhu.GetBaZiGanZhi, so that call must come before any
 * read of them. Tapping a result line opens a dialog with the BaGua.getBaGuaJieShi text for that
 * result.
 */
package com.obvotor.bradatec;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.peldatro.BaGua;
import com.peldatro.SiZhu;
import com.peldatro.XunKong;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * All work happens once in onCreate; the intermediate strings are kept in fields so that the click
 * listeners can rebuild their lookups later.
 */
public class MeiHuaJieGuoActivity extends AppCompatActivity {
	int bianyaoshu;
    int dzi;
    String bshangguashu;
    String bshangguaxiang;
    String bxiaguashu;
    String bxiaguaxiang;
    String calDay;
    String calMin;
    String calMonth;
    String calTime;
    String calYear;
    String dunju;
    String ganzhistr;
    String gonglistr;
    String hegua;
    String hshangguashu;
    String hshangguaxiang;
    String hxiaguashu;
    String hxiaguaxiang;
    int i;
    String jieqi0;
    String jieqi00;
    String jieqi1;
    String jieqi10;
    String jieqi2;
    String jieqi20;
    String jieqistr;
    String jieqistr1;
    String jieqistr2;
    String jushu;
    String jushustr;
    int jux;
    String nonglistr;
    String ppfs;
    String shanggua;
    int shangguashu;
    String shangguaxiang;
    String shengxiao;
    String shensha;
    String shizi;
    String str;
    String[] strarr;
    int tgi;
    String time0;
    String time1;
    String time2;
    String time3;
    String time4;
    String time5;
    TextView tv_bgm;
    TextView tv_biangm;
    TextView tv_dongyao;
    TextView tv_hgm;
    TextView tv_jg;
    TextView tv_jg1;
    TextView tv_jg2;
    TextView tv_jg3;
    String txunshou;
    RadioGroup typegroup;
    String xiagua;
    int xiaguashu;
    String xiaguaxiang;
    String xunkongstr;
    Boolean yinyang;
    String yuan;
    String zhifustring;
    String zhishistring;
    private List<Map<String, Object>> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meihuappjieguo);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The toolbar's navigation arrow behaves like the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        this.setTitle("梅花排盘结果");
        this.tv_jg = ((TextView) findViewById(R.id.tv_ppjieguo));
        this.tv_jg1 = ((TextView) findViewById(R.id.tv_ppjieguo1));
        this.tv_jg2 = ((TextView) findViewById(R.id.tv_ppjieguo2));
        this.tv_jg3 = ((TextView) findViewById(R.id.tv_ppjieguo3));
        this.tv_bgm = ((TextView) findViewById(R.id.tv_benguaming));
        this.tv_hgm = ((TextView) findViewById(R.id.tv_huguaming));
        this.tv_biangm = ((TextView) findViewById(R.id.tv_bianguaming));
        this.tv_dongyao = ((TextView) findViewById(R.id.tv_ppdongyao));
        // These setup calls run once here, before every XunKong and BaGua lookup in this method.
        XunKong.putXunKong();
        XunKong.putRiLu();
        XunKong.putMaWei();
        XunKong.putGuiRenWei();
        XunKong.putJieLuKongWang();
        XunKong.putXiShenWei();
        BaGua.putBaGua();
        // The extras must carry the strings riqi and shijian; if either is missing, getString
        // returns null and the substring calls below throw.
        Bundle bd = getIntent().getExtras();
        String sp_csrq = bd.getString("riqi");
        String sp_cssj = bd.getString("shijian");
        int sp_type = bd.getInt("type");
        // The fixed offsets need riqi to have at least ten characters, with the month at positions
        // 5-6 and the day at 8-9, as in the form yyyy-MM-dd.
        this.calYear = sp_csrq.substring(0, 4);
        this.calMonth = sp_csrq.substring(5,7);
        this.calDay = sp_csrq.substring(8,10);
        // calTime is the text before the first colon and calMin is everything after it; a shijian
        // with no colon gives indexOf -1, and substring(0, -1) throws.
        this.calTime = sp_cssj.substring(0, sp_cssj.indexOf(":"));
        this.calMin = sp_cssj.substring(sp_cssj.indexOf(":")+1);
        this.time0 = (this.calYear + '-' + this.calMonth + '-' + this.calDay + ' ' + this.calTime+':'+this.calMin+':'+'0'+'0');

        // SiZhu's static fields tgz, ygz, mgz, dgz and the nl values are read only after this
        // call.
        SiZhu.GetBaZiGanZhi(this.calYear, this.calMonth, this.calDay, this.calTime);
        this.txunshou = XunKong.getXunKong(SiZhu.tgz);

        this.gonglistr = "公历："+ this.calYear+"年"+this.calMonth+"月"+this.calDay+"日"+ this.calTime+"时";
        this.nonglistr = "农历："+SiZhu.GetLunarCalendar(this.calYear, this.calMonth, this.calDay, this.calTime);
        this.ganzhistr = "四柱："+SiZhu.ygz+" " +SiZhu.mgz+" " +SiZhu.dgz+" " +SiZhu.tgz+ " ";

        this.xunkongstr = "旬空：" + XunKong.getXunKongJieShi(SiZhu.ygz) + " " + XunKong.getXunKongJieShi(SiZhu.mgz) + " " +
                XunKong.getXunKongJieShi(SiZhu.dgz) + " " + XunKong.getXunKongJieShi(SiZhu.tgz);
        // The first character of the day pillar feeds the rilu and guiren lookups, and the rest of
        // it feeds the mawei lookup.
        this.shensha = "神煞：日禄-"+XunKong.getRiLu(SiZhu.dgz.substring(0,1))+" ";
        this.shensha += "马星-"+XunKong.getMaWei(SiZhu.dgz.substring(1))+" ";
        this.shensha += "贵人-"+XunKong.getGuiRenWei(SiZhu.dgz.substring(0,1))+" ";
        this.shizi = SiZhu.tgz.substring(1);

        this.shengxiao = SiZhu.nlShengXiao+SiZhu.nlMonthNum+SiZhu.nlDayNum;
        
        // Type selects one of four modes; any other value leaves all three ints at 0, which the
        // zero checks below turn into 8, 8 and 6.
        if (sp_type==1)//自动
        {
        	// For example, if the year index, lunar month and lunar day sum to 17, shangguashu is
        	// 17 % 8 = 1; xiaguashu adds the hour index to that remainder.
        	this.shangguashu = (SiZhu.GetShuXiangNianIndex(SiZhu.nlShengXiao) + Integer.parseInt(SiZhu.nlMonthNum) + Integer.parseInt(SiZhu.nlDayNum)) % 8;
        	this.xiaguashu = (this.shangguashu + SiZhu.GetNianShiIndex(SiZhu.tgz.substring(1))) % 8;
        	int nyrsnum = SiZhu.GetShuXiangNianIndex(SiZhu.nlShengXiao) + Integer.parseInt(SiZhu.nlMonthNum) + Integer.parseInt(SiZhu.nlDayNum) + SiZhu.GetNianShiIndex(SiZhu.tgz.substring(1));
        	// The full sum including the hour index is reduced mod 6, so a sum of 20 gives a
        	// bianyaoshu of 2.
        	this.bianyaoshu = (nyrsnum % 6);
        }
        else if(sp_type ==2 )//数字
        {
        	// The numbers are read after the first character of shanggua2 and xiagua2 and after
        	// the first two characters of dongyao2; a non-numeric remainder throws
        	// NumberFormatException.
        	this.shangguashu = Integer.parseInt(bd.getString("shanggua2").substring(1));
        	this.xiaguashu = Integer.parseInt(bd.getString("xiagua2").substring(1));
        	this.bianyaoshu = Integer.parseInt(bd.getString("dongyao2").substring(2));
        }
        else if(sp_type ==3)
        {
        	// Values under 8 are kept and larger ones reduced, so 10 becomes 2; bianyaoshu uses
        	// the raw sum, so inputs of 3 and 4 give 7 % 6 = 1.
        	if (Integer.parseInt(bd.getString("shanggua3")) < 8)
                this.shangguashu =  Integer.parseInt(bd.getString("shanggua3"));
            else
                this.shangguashu = Integer.parseInt(bd.getString("shanggua3"))%8;
        	if (Integer.parseInt(bd.getString("xiagua3")) < 8)
                this.xiaguashu =  Integer.parseInt(bd.getString("xiagua3"));
            else
                this.xiaguashu = Integer.parseInt(bd.getString("xiagua3"))%8;
        	if ((Integer.parseInt(bd.getString("shanggua3")) + Integer.parseInt(bd.getString("xiagua3"))) < 6)
                this.bianyaoshu =  (Integer.parseInt(bd.getString("shanggua3")) + Integer.parseInt(bd.getString("xiagua3")));
            else
                this.bianyaoshu =  (Integer.parseInt(bd.getString("shanggua3")) + Integer.parseInt(bd.getString("xiagua3")))%6;
        }
        else if(sp_type ==4)
        {
        	// r1 falls in 0..99 and r2 in 0..199, so every modulo result below is non-negative.
        	int r1 = (int)(Math.random()*100);
            int r2 = (int)(Math.random()*200);
        	shangguashu = r1%8;
        	xiaguashu = (r1 + r2)%8;
        	bianyaoshu = (r1 + r2)%6;
        }

        
        // A remainder of zero stands for the last value: 16 % 8 = 0 becomes 8, and 12 % 6 = 0
        // becomes 6.
        if (shangguashu == 0) {
            shangguashu = 8;
        }
        if (xiaguashu == 0) {
            xiaguashu = 8;
        }
        if (bianyaoshu == 0) {
            bianyaoshu = 6;
        }
               
        this.shanggua = SiZhu.GetXianTianGua(this.shangguashu);
        this.xiagua = SiZhu.GetXianTianGua(this.xiaguashu);
        // hegua is the two GetXianTianGua strings joined; the slices at 1-4 and 2-5 below need at
        // least five characters, or substring throws.
        this.hegua = this.shanggua + this.xiagua;
        this.tv_bgm.setText(BaGua.getBaGua(SiZhu.GetYuanShiGuaShu(this.shanggua) + SiZhu.GetYuanShiGuaShu(this.xiagua)));

        this.hshangguashu = this.hegua.substring(1, 4);
        this.hxiaguashu = this.hegua.substring(2, 5);
        this.tv_hgm.setText(BaGua.getBaGua(SiZhu.GetYuanShiGuaShu(this.hshangguashu) + SiZhu.GetYuanShiGuaShu(this.hxiaguashu)));

        // The GetBianYao result is split into characters 0-3 and 3-6, so it must have at least six
        // characters.
        this.bshangguashu = SiZhu.GetBianYao(this.hegua, this.bianyaoshu);
        this.tv_biangm.setText(BaGua.getBaGua(SiZhu.GetYuanShiGuaShu(this.bshangguashu.substring(0,3)) + SiZhu.GetYuanShiGuaShu(this.bshangguashu.substring(3,6))));

        this.shangguaxiang = SiZhu.GetXianTianGuaXiang(this.shanggua);
        this.xiaguaxiang = SiZhu.GetXianTianGuaXiang(this.xiagua);
        this.hshangguaxiang = SiZhu.GetXianTianGuaXiang(this.hshangguashu);
        this.hxiaguaxiang = SiZhu.GetXianTianGuaXiang(this.hxiaguashu);
        this.bshangguaxiang = SiZhu.GetXianTianGuaXiang(this.bshangguashu.substring(0,3));
        this.bxiaguaxiang = SiZhu.GetXianTianGuaXiang(this.bshangguashu.substring(3,6));

        // tv_jg shows five lines: the solar date, lunar date, pillars, xunkong and shensha.
        this.tv_jg.setText(this.gonglistr + "\n"+ this.nonglistr + "\n"+this.ganzhistr + "\n"+ this.xunkongstr+ "\n"+this.shensha+"\n");
        this.tv_dongyao.setText(SiZhu.GetMeiHuaDongYao(String.valueOf(this.bianyaoshu)));
        this.tv_jg1.setText(this.shangguaxiang+this.xiaguaxiang);
        
        // Each listener reads the fields at click time through MeiHuaJieGuoActivity.this,
        // rebuilding the same lookup used for the matching name view.
        this.tv_jg1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				showDialog(BaGua.getBaGuaJieShi(BaGua.getBaGua(SiZhu.GetYuanShiGuaShu(MeiHuaJieGuoActivity.this.shanggua) + SiZhu.GetYuanShiGuaShu(MeiHuaJieGuoActivity.this.xiagua))));
			}
		});
        
        this.tv_jg2.setText(this.hshangguaxiang+this.hxiaguaxiang+"\t\t\t\t");
        this.tv_jg2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				showDialog(BaGua.getBaGuaJieShi(BaGua.getBaGua(SiZhu.GetYuanShiGuaShu(MeiHuaJieGuoActivity.this.hshangguashu) + SiZhu.GetYuanShiGuaShu(MeiHuaJieGuoActivity.this.hxiaguashu))));
			}
		});
        
        this.tv_jg3.setText(this.bshangguaxiang+this.bxiaguaxiang+"\t\t\t\t");
        this.tv_jg3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				showDialog(BaGua.getBaGuaJieShi(BaGua.getBaGua(SiZhu.GetYuanShiGuaShu(MeiHuaJieGuoActivity.this.bshangguashu.substring(0,3)) + SiZhu.GetYuanShiGuaShu(MeiHuaJieGuoActivity.this.bshangguashu.substring(3,6)))));
			}
		});
    }
    
    public enum dzlist {子,丑,寅,卯,辰,巳,午,未,申,酉,戌,亥
    }
    
    /**
     * The dialog is not cancelable, so back or an outside tap will not close it; the positive
     * button closes it by AlertDialog's default, so its handler is empty.
     */
    private void showDialog(String msg) { 
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage(msg).setCancelable(false)
    	.setPositiveButton( "确定",
    	new DialogInterface.OnClickListener() {
    	public void onClick(DialogInterface dialog,int id) {}
    	});
    	AlertDialog alert = builder.create();
    	alert.show(); 
    } 
    
    /**
     * Parses the text as yyyy-MM-dd HH:mm:ss in the default time zone; on ParseException it prints
     * a message and returns the Date created at the start, which holds the current time.
     */
    public static Date StringToDate(String s){//字符串转换成日期函数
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
	 * Returns year, month, day and hour run together as one ten-digit int (yyyyMMddHH), not the
	 * hour alone.
	 */
	public static int Hour(Date time){   
		SimpleDateFormat st = new SimpleDateFormat("yyyyMMddHH");
		return Integer.parseInt(st.format(time));   
	}
	
}
