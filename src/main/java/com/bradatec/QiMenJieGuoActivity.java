/*
 * Builds and shows a Qi Men Dun Jia chart for a date and time passed in the launching Intent's
 * extras. onCreate splits the date and time into fields, has SiZhu compute the four stem-branch
 * pillars and XunKong the xun head, then calls getData. getData finds the solar term in the raw
 * cal table, picks the yuan and ju number, and lays out the earth plate, nine stars, eight doors,
 * heaven plate and eight gods. It writes the grid rows into s02–s13 and a per-palace reading into
 * s14. onCreate then prefixes the header values and fills three TextViews, while a banner ad loads
 * in its container and is destroyed in onDestroy.
 */
package com.bradatec;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obvotor.bradatec.R;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.peldatro.ShiGanKeYing;
import com.peldatro.SiZhu;
import com.peldatro.XunKong;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class QiMenJieGuoActivity extends Activity {
	private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>(); 
	TextView tv_jg; 
	TextView tv_jg1; 
	TextView tv_jg2; 
	private Button btnanliSave = null;
	
	/**
	 * State shared by onCreate and getData. onCreate fills calYear to calMin, time0 and txunshou
	 * before getData reads them. getData writes jushustr, zhifustring, zhishistring and s02–s14,
	 * which onCreate formats only after getData returns.
	 */
	String qiuceshiyi,gonglistr,nonglistr,ganzhistr,jieqistr1,jieqistr2,
	jieqistr,jushustr,zhifustring,zhishistring,xunkongstr,maxing,str,s01,s02,s03,s04,s05,s06,
	s07,s08,s09,s10,s11,s12,s13,s14,ppfs,calYear,calMonth,calDay,calTime,calMin,jieqi0,jieqi00,jieqi1,jieqi2,jieqi10,
			jieqi20,time1,time2,time0,time3,time4,time5,dunju,jushu,yuan,txunshou;
	/**
	 * True for a yang dun chart and false for a yin one. getData sets it, and it decides whether
	 * the earth plate, the duty-door count and the eight gods run forward or backward.
	 */
	Boolean yinyang;
	/**
	 * i ends as the JieQi index of the solar term found in getData.
	 */
	int i,tgi,dzi,jux;
	 String[] strarr;
	 
	 
	 ViewGroup bannerContainer;
		BannerView bv;   
	  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.qimenjieguo);
		ViewGroup bannerContainer = (ViewGroup) this.findViewById(R.id.bannerContainer);  
    	// The banner's container is looked up and filled here, before the result text views.
    	this.bv = new BannerView(this, ADSize.BANNER, "YOUR_APP_ID", "YOUR_BANNER_POS_ID");  
        // 广告自动刷新间隔（秒）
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
		
		tv_jg = (TextView) findViewById(R.id.tv_ppjieguo);
		tv_jg1 = (TextView) findViewById(R.id.tv_ppjieguo1);
		tv_jg2 = (TextView) findViewById(R.id.tv_ppjieguo2);
		// These four calls fill the ShiGanKeYing and XunKong lookup tables. They run before any
		// get call on those classes, here or in getData.
		ShiGanKeYing.putShiGanKeYing();
		ShiGanKeYing.putRiGanJieShi();
		XunKong.putXunKong();
		XunKong.putMaXing();
		
		Bundle bd = getIntent().getExtras();
		String sp_name = bd.getString("name");
		String sp_sex = bd.getString("sex");
		String sp_nian = bd.getString("nian");
		String sp_title = bd.getString("title");
		String sp_csrq = bd.getString("riqi");
		String sp_cssj = bd.getString("shijian");
		bd.getString("sign");
		
		// Expects the date as yyyy-MM-dd and the time as H:mm or HH:mm:ss. The hour is everything
		// before the first colon and the minute everything after it (seconds are parsed past).
		this.calYear = sp_csrq.substring(0,4);
		this.calMonth = sp_csrq.substring(5,7);
		this.calDay = sp_csrq.substring(8,10); 
		this.calTime = sp_cssj.substring(0, sp_cssj.indexOf(":"));
		this.calMin = sp_cssj.substring(sp_cssj.indexOf(":")+1);
		time0 = calYear+"-"+calMonth+"-"+calDay+" "+calTime+":"+calMin+":00"; 
		
		// Sets the static SiZhu fields ygz, mgz, dgz and tgz (year, month, day, hour pillars) that
		// getData and the text below read, so this call must come before getData.
		SiZhu.GetBaZiGanZhi(calYear,calMonth,calDay,calTime);
		// The xun head is taken from the hour pillar tgz. getData uses it to find the duty-star
		// palace and the hidden stem.
		txunshou = XunKong.getXunKong(SiZhu.tgz);
		
		
		// Fills jushustr, zhifustring and zhishistring, which the next lines prefix. If getData
		// throws, they keep their previous values.
		getData();
		//qiu ce shi yi	
		qiuceshiyi = "姓名：" + sp_name + "\t\t性别：" +sp_sex + "\t\t年命：" +sp_nian+"\n占事："+sp_title+"\n";
		 
	     gonglistr = "公历：" + calYear + "年" + calMonth+"月"+calDay +"日"+ calTime+"时";
         nonglistr = "农历：" +SiZhu.ygz+"年"+SiZhu.mgz+"月"+SiZhu.dgz+"日"+SiZhu.tgz+"时";
         ganzhistr = "干支：" +SiZhu.ygz+" "+SiZhu.mgz+" "+SiZhu.dgz+" "+SiZhu.tgz+" ";
        jieqistr1 = "下节气：" + jieqi0+"\n";
         xunkongstr = "旬空："+XunKong.getXunKongJieShi(SiZhu.ygz)+" "+
                 XunKong.getXunKongJieShi(SiZhu.mgz) + " " +
                 XunKong.getXunKongJieShi(SiZhu.dgz) + " " +
                 XunKong.getXunKongJieShi(SiZhu.tgz) ;
	    maxing = "马星："+XunKong.getMaXing(SiZhu.tgz.substring(1)) + "  起局：拆补法";
	    jushustr = "此局："+jushustr;
	    zhifustring = "直符:" + zhifustring;
	    zhishistring = "直使:" + zhishistring;

         tv_jg.setText(qiuceshiyi + gonglistr +"\n" +ganzhistr +"\n"+ xunkongstr + "\n" +  maxing + "\n" + jushustr +" " + this.zhifustring + " " + this.zhishistring + "\n");
        // The twelve rows s02–s13 form the 3×3 palace grid, with three text rows per band of
        // palaces.
        tv_jg1.setText(s02+"\n"+ s03+"\n"+ s04+"\n"+s05+"\n"+s06+"\n"+
        		s07+"\n"+ s08+"\n"+ s09+"\n"+s10+"\n"+s11+"\n"+s12+"\n"+s13+"\n");
        
        SpannableString msp = new SpannableString(tv_jg1.getText());
    	ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffff00ff);
    	
        msp.setSpan(colorSpan, 12, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        
        tv_jg2.setText(s14);
	}

	@Override
	protected void onDestroy() {
		// The banner is destroyed before super.onDestroy so its resources go while the activity
		// still exists.
		bv.destroy();
		super.onDestroy();
	}
	
		
		
		/**
		 * Computes the whole chart from the cal table and the SiZhu fields. Any exception, whether
		 * I/O, a bad row or an index out of range, ends in the catch below, which shows a toast
		 * and leaves later fields unset.
		 */
		public void getData(){
	    	try (InputStream in = getResources().openRawResource(R.raw.cal)) {
	        // The raw file is decoded as GBK. Each line is comma separated, with column 1 holding
	        // the year.
	        BufferedReader br = new BufferedReader(new InputStreamReader(in,"GBK"));
	        String data;
	        String datayear;
	        int k = 0;
			// Rows of other years are skipped. Each row of calYear holds two solar term moments,
			// so k counts terms two per row until one falls at or after the query hour.
			while((data=br.readLine())!=null){ //判断里面是否读到内容     *精度为小时
				str  = data;
				strarr = str.split(",");
				datayear = strarr[1];
				if(datayear.equals(calYear)){
					// The first term of the row takes its day from column 3 and its hour and
					// minute from columns 6 and 7. The second term takes its day from column 8,
					// its hour from column 10 and its minute from column 9.
					time1 = strarr[1]+"-"+strarr[2]+"-"+strarr[3]+" "+ strarr[6] + ":" +strarr[7]+":00";
					time2 = strarr[1]+"-"+strarr[2]+"-"+strarr[8]+" "+ strarr[10] + ":" +strarr[9]+":00";
					
					// Times are compared through Hour, so minutes are ignored. A term at 14:50
					// counts as at or after a query at 14:10 of the same day.
					if(Hour(StringToDate(time1)) >= Hour(StringToDate(time0))){
						i = k;
						time3 = time1;
						break;
					}
					k++;
					
					if(Hour(StringToDate(time2)) >= Hour(StringToDate(time0))){
						i = k;
						time3 = time2;
						break;
					}
					k++;
				}
			}
			
			// Shifts the count to the JieQi array index. A count of 0 becomes 21, and a count of 3
			// becomes (3+21)%24 = 0.
			i = (i + 21) % 24;
			k = (k + 21 ) % 24;
			jieqi1 = calYear+"年"+calMonth+"月"+calDay+"日"+SiZhu.JieQi[i];
			jieqi2 = SiZhu.JieQi[i];
			int tqindex = SiZhu.GetTQIndex(jieqi2);

			//计算排盘起局
			for(int t = 0;t<SiZhu.TianGan.length;t++){
				if(SiZhu.TianGan[t] == SiZhu.dg1){
					tgi = t;
					break;
				}
			}
			for(int t = 0;t<SiZhu.DiZhi.length;t++){
				if(SiZhu.DiZhi[t] == SiZhu.dz1){
					dzi = t;
					break;
				}
			}
			
			// j becomes the day pillar's position in the 60-day cycle counted from 甲子. Index i1
			// pairs stem i1%10 with branch i1%12, so i1 = 10 gives 甲戌. j never exceeds 59.
			int j = 0;
			int tgindex,dzindex;
			String tgdzindex;
			for(int i1 = 0;i1<59;i1++){//从甲子起数到日干支
				tgindex = i1%10;      //天干
				dzindex = i1%12;      //地支
				tgdzindex = SiZhu.TianGan[tgindex] + SiZhu.DiZhi[dzindex];
				if(tgdzindex.equals(SiZhu.dgz)){
					break;
				}
				j++;
			}
			
			// Every five days start a new yuan, cycling 上, 中, 下 over 15 days. For example, j = 17
			// gives 17/5 = 3, which is 上元. Because j ≤ 59, j/5 stays in 0..11.
			switch (j / 5){  //每5日为一元
			case 0:
				yuan = "上元";
				break;
			case 1:
				yuan = "中元";
				break;
			case 2:
				yuan = "下元";
				break;
			case 3:
				yuan = "上元";
				break;
			case 4:
				yuan = "中元";
				break;
			case 5:
				yuan = "下元";
				break;
			case 6:
				yuan = "上元";
				break;
			case 7:
				yuan = "中元";
				break;
			case 8:
				yuan = "下元";
				break;
			case 9:
				yuan = "上元";
				break;
			case 10:
				yuan = "中元";
				break;
			case 11:
				yuan = "下元";
				break;
			default:
				yuan = "";
			}
					
	        //根据节气划分阴遁或阳遁，按三元取局数

			String jquindex[] = SiZhu.GetJQIndex(jieqi2);

			// jquindex[0] holds one ju digit per yuan in the order 上, 中, 下. jquindex[1] marks the
			// term as yang or yin.
			if(jquindex[1] == "阳"){
				if(yuan == "上元"){
					jushu = jquindex[0].substring(0,1);
				}else if(yuan == "中元"){
					jushu = jquindex[0].substring(1,2);
				}else if(yuan == "下元"){
					jushu = jquindex[0].substring(2,3);
				}
				
				dunju = "阳遁" + jushu + "局";	
				yinyang = true;
			}else{
				if(yuan == "上元"){
					jushu = jquindex[0].substring(0,1);
				}else if(yuan == "中元"){
					jushu = jquindex[0].substring(1,2);
				}else if(yuan == "下元"){
					jushu = jquindex[0].substring(2,3);
				}
				
				dunju = "阴遁" + jushu + "局";
				yinyang = false;
			}	
			
			jushustr = dunju;	
			jux = SiZhu.GetJuShuIndex(jushu);		
			
	        //根据局数排地盘六仪：阳遁顺排，阴遁逆排
            
	        String sqly[] = new String[9];
	        String liuyia[] = new String[9];
	        String jiuxings[] = new String[9];
	        String tianqin[] = new String[9];
	        String bamens[] = new String[8];
	        String bashens[] = new String[8];
	        
	        // Earth plate: LiuYi entries go into the nine palaces (0-based) starting at palace
	        // jux−1 and wrapping mod 9. With jux = 3, yang puts LiuYi[0] at 2, LiuYi[1] at 3, …,
	        // LiuYi[6] at 8, LiuYi[7] at 0 and LiuYi[8] at 1. sqly keeps only the first character
	        // of each entry.
	        int ijk = 0;
	        if(yinyang == true){
	        	
	        	for(int i1 = jux - 1; i1 < jux + 8; i1++){
	        		int sqindex = (i1)%9;                                    //天地盘六仪排列
	        		sqly[sqindex] = SiZhu.LiuYi[ijk].substring(0,1);
	        		liuyia[sqindex] = SiZhu.LiuYi[ijk];                      //六仪
	        		
	        		ijk++;
	        	}
	        	
	        }else{
	        	// For yin, ijk steps 10→0, then 8, 7, …, 1. LiuYi[0] still lands on palace jux−1,
	        	// but the following entries are taken in reverse order.
	        	ijk = 10;
	        	for(int i1 = jux - 1; i1 < jux + 8; i1++){
	        		int sqindex = (i1)%9;    
	        		ijk = (ijk+8)%9;
	        		sqly[sqindex] = SiZhu.LiuYi[ijk].substring(0,1);
	        		liuyia[sqindex] = SiZhu.LiuYi[ijk];
	        	}
	        	
	        }
	       
	        //找出旬首所在的六仪宫位
	        int zhifu = 0;
	        
	        // zhifu is the 1-based palace whose full LiuYi entry contains the xun head after its
	        // first character. If none matches, zhifu and zfindex stay 0, and the JiuXing lookup
	        // below throws into the catch.
	        for(int i1 = 0; i1<9; i1++){
	        	if(liuyia[i1].indexOf(txunshou) > 0){
	        	    zhifu = i1+1;
	        		break;
	        	}
	        }
	       
	     
           //找出值符在地盘中的位置
	       int zfindex = 0;
	       
	       // Turns the palace number into a 1-based index into JiuXing. The same position picks
	       // the duty door from BaMen.
	       switch (zhifu){    
             case 1:  zfindex = 1;  
            	 break;  
             case 2:  zfindex = 6; 
            	 break;
             case 3:  zfindex = 3; 
            	 break;
             case 4:  zfindex = 4; 
            	 break;
             case 5:  zfindex = 6; 
            	 break;
             case 6:  zfindex = 8; 
            	 break;
             case 7:  zfindex = 7; 
            	 break;
             case 8:  zfindex = 2;
            	 break;
             case 9:  zfindex = 5; 
            	 break;        	
        	 }        
	       
	       //找出值符星和值使门
	       
	        String zhifustr = SiZhu.JiuXing[zfindex-1];
	        int zfindex1;
	        if(zfindex == 9){
	        	zfindex1 = tqindex + 1;
	        }else{
	        	zfindex1 = zfindex;
	        }
	        
	        String zhishistr = SiZhu.BaMen[zfindex1 - 1];
	                
	        this.zhifustring = zhifustr;
	        this.zhishistring = zhishistr;
	             
	       
	       //找出时干在地盘的宫位
	        int sgindex = 0;
	        // 甲 is not itself on the plate, so an hour stem of 甲 is replaced by the xun head's
	        // hidden stem from GetDunGanJianXie before the search.
	        String sg = SiZhu.tgz.substring(0,1);
	        if(sg.equals("甲")){
	        	sg = SiZhu.GetDunGanJianXie(this.txunshou);
	        }
	        
	        // sgindex stays 0 if no earth-plate stem equals sg, and then zfindexa stays 0.
	        for(int ia = 0;ia<9;ia++){	        	
	        	String dgjx = sqly[ia];
	        	if(dgjx.equals(sg)){      //时干 在六仪上
	        		sgindex = ia + 1;
	        		break;
	        	}
	        }	    

	        //把时干所在宫位转换为九星排列的起始位置
	        int zfindexa = 0;
	        // Maps the hour stem's palace to a start position on the 8-position outer ring that
	        // the stars, gods and grid rows use.
	        switch (sgindex) {
			case 1:   zfindexa = 0;
				break;
			case 2:   zfindexa = 5;
				break;
			case 3:   zfindexa = 2;
				break;
			case 4:   zfindexa = 3;
				break;
			case 5:   zfindexa = 5;
				break;
			case 6:   zfindexa = 7;
				break;
			case 7:   zfindexa = 6;
				break;
			case 8:   zfindexa = 1;
				break;
			case 9:   zfindexa = 4;
				break;
		}
	       
	       //排九星，并记下天禽所在的位置
	       int tianqindex = 0;
	       int zfindexb = 0;
	       // Rotates the stars around the ring. Ring position (zfindexa+i1)%8 gets
	       // JiuXing[(zfindex−1+i1)%8], so the duty star sits on the hour-stem position and the
	       // rest follow in order. tianqindex records where JiuXing[5] lands.
	       for(int i1 = 0;i1 < 8; i1++){
	    	   int zf = (zfindexa + i1)%8;
	    	   zfindexb = (zfindex - 1 + i1 + 8)%8;
	    	   if(zfindexb == 5){
	    		   tianqindex = zf;
	    	   }

	    	   jiuxings[zf] = SiZhu.JiuXing[zfindexb].substring(0,2);      	   
	       }
	       
	       //标记天禽的位置
	       for(int i1 = 0;i1 < 9;i1++){
	    	   tianqin[i1] = " ";
	       }
	       
	       zfindexb = (zfindexb + 1)%9;
	       // Only the ring position that received JiuXing[5] shows 禽, and all others show a blank.
	       tianqin[tianqindex] = "禽";
	       
	       int iindex = 0;
	       //找出时干在天干中的序号
	       
	       for(int i1 = 0;i1 < 9; i1++){
	    	   String sstg = SiZhu.TianGan[i1];
	    	   if(sstg.equals( SiZhu.tgz.substring(0,1))){
	    		   iindex = i1;
	    		   break;
	    	   }	    	   
	       }
	       
	       int xsindext = 0;
	       sg = SiZhu.GetDunGanJianXie(txunshou);
	      
	       //找出旬首遁干在地盘的宫位
	       for(int i1 = 0;i1<9;i1++){
	    	   String dgjx = sqly[i1];  
	    	   if(dgjx.equals(sg)){      
	    		   xsindext = i1 + 1;
	    		   break;
	    	   }
	       }      
	       
	       SiZhu.GetBaMenXunShou(zhishistr);   

	       //找出值使门在八门中的位置，阳遁顺数，阴遁逆数
	       int bmindex;
		   // Counts iindex palaces from the hidden stem's palace: forward for yang and backward
		   // for yin. Yang with xsindext 7 and iindex 4 gives 11%9 = 2. Yin with xsindext 2 and
		   // iindex 4 gives 7. A result of 0 means palace 9.
		   if(yinyang == true){		
			   bmindex = (xsindext + iindex)%9;
		   }else{		
			   bmindex = (xsindext - iindex + 9)%9;
		   }
		   
		   if(bmindex == 0){
	        	bmindex = 9;
	        }
		       
	       //把值使门所在宫位转换为八门排列的起始位置
	       int bmindexa = 0;
		   switch (bmindex){
          case 1:  bmindexa = 0;
         	 break;
          case 2:  bmindexa = 5;
         	 break;
          case 3:  bmindexa = 2;
         	 break;
          case 4:  bmindexa = 3;
         	 break;
          case 5:  bmindexa = 5;
         	 break;
          case 6:  bmindexa = 7;
         	 break;
          case 7:  bmindexa = 6;
         	 break;
          case 8:  bmindexa = 1;
         	 break;
          case 9:  bmindexa = 4;
         	 break;        	
      	}    
		   
        //通过排宫序数找到，排宫序数所在的地盘里的位数。
		for(int i1 = 0;i1 < 8;i1++){
	    	   int bamenindex = (bmindexa + i1)%8; 
	    	   int zfindexb1 = (zfindex1 - 1 + i1)%8;
	    	   bamens[bamenindex] = SiZhu.BaMen[zfindexb1];               	    	   
	    }
	       
	       //排天盘三奇六仪
	       int tpi = 0;
	       Boolean[] sqtag = new Boolean[9];
	       String[] tp = new String[8];
	       String[] tpj = new String[8];
	       
	       // Each star carries the earth-plate stem of its home palace, found through
	       // GetJiuXingTpIndex, onto the heaven plate. sqtag marks the palaces whose stems were
	       // used.
	       for(int i1 = 0;i1 < 8;i1++){
	    	   tpi = SiZhu.GetJiuXingTpIndex(jiuxings[i1]);
	    	   tp[i1] = sqly[tpi];
	    	   sqtag[tpi] = true;
	       }
	       
	       // The first palace left unmarked supplies the stem shown beside 禽 at tianqindex. Every
	       // other tpj slot becomes a blank.
	       for(int i1 = 0; i1<9; i1++){
	    	   if((sqtag[i1] == null) && (zhifu != 5)){
	    		  tpj[tianqindex] = sqly[i1];
	    		  break;
	    	   }else if((sqtag[i1] == null) && (zhifu == 5)){
	    		   tpj[tianqindex] = sqly[i1];
	    		   break;	    		   
	    	   }
	       }
	       
	       for(int i1 = 0; i1<8; i1++){
	    	   if(tpj[i1] == null){
	    		   tpj[i1] = " ";
	    	   }
	       }
	       
           //根据阳遁\阴遁八神旋转
	       if(yinyang == true){      //阳遁八神旋转
	    	   for(int i1 = 0; i1 < 8; i1++){
	    		 int ij = (zfindexa + i1)%8;  //星宿地盘位置转换成 8卦方位位置
	    		 bashens[ij] = SiZhu.BaShen[i1];
	    	   }
	       }else{          //阴遁八神旋转
	    	   // Yin lays the gods in reverse. ik runs 0, 7, 6, …, 1, so BaShen[0] still sits at
	    	   // zfindexa, and the rest go the other way around the ring.
	    	   for(int i1 = 0; i1 < 8; i1++){
	    		 int ij = (zfindexa + i1)%8;  //星宿地盘位置转换成 8卦方位位置
	    		 int ik = (8 - i1)%8;
	    		 bashens[ij] = SiZhu.BaShen[ik];
	    	   }
	       }
         // Ring positions 3, 4 and 5 make the top row, 2 and 6 the middle, and 1, 0 and 7 the
         // bottom. Earth-plate stems use nine-palace indices instead: 3, 8, 1 on top; 2, 4, 6 in
         // the middle; 7, 0, 5 at the bottom, with sqly[4] as the centre.
         s02 = " " + bashens[3] +"       " + bashens[4] +"       " + bashens[5] +"　 ";
         s03 = tianqin[3]+jiuxings[3] + tp[3] + "  " + tianqin[4]+jiuxings[4] + tp[4] + "   " + tianqin[5]+jiuxings[5] + tp[5] + "  ";
         s04 = tpj[3] + bamens[3] + sqly[3] + "  " + tpj[4] + bamens[4] + sqly[8] + "   " +tpj[5] + bamens[5] + sqly[1] + "  ";
         s05 = "";
         s06 = " " + bashens[2] +"　  　　　　  " + bashens[6] + "　 ";
         s07 = tianqin[2]+jiuxings[2] + tp[2] + "                  " + tianqin[6]+jiuxings[6] + tp[6] + " ";
         s08 = tpj[2] + bamens[2] + sqly[2] + "             " + sqly[4] + " " +tpj[6] + bamens[6] + sqly[6] + " ";     
         s09 = "";
         s10 = " " + bashens[1] +"　  　" + bashens[0] + "      " + bashens[7] +"　 ";
         s11 = tianqin[1]+jiuxings[1] + tp[1] + "  " + tianqin[0]+jiuxings[0] + tp[0] + " " + tianqin[7]+jiuxings[7] + tp[7]+ " ";
         s12 = tpj[1] + bamens[1] + sqly[7] + "  " + tpj[0] + bamens[0] + sqly[0] + " " +tpj[7] + bamens[7] + sqly[5] + " ";
         s13 = "\n";
         
        // For each of the eight outer palaces, the heaven-plate stem is joined to the earth-plate
        // stem for the ShiGanKeYing lookups. Explanations for that palace's god, star and door are
        // then appended. The centre palace has no entry.
        this.s14 = "奇门遁甲排盘参考：" + "\n";
        this.s14 = this.s14 +   "\n巽宫：\n" + tp[3] + "+"+ sqly[3] + ":" + ShiGanKeYing.getShiGanKeYing(tp[3] + sqly[3])
        		+","+  ShiGanKeYing.getShiGanKeYingJieShi(tp[3] + sqly[3])
        		+  ShiGanKeYing.getJieShi(bashens[3]) + ShiGanKeYing.getJieShi(jiuxings[3]) + ShiGanKeYing.getJieShi(bamens[3]) 
        		 + "\n";
        
        this.s14 = this.s14 +   "\n离宫：\n" + tp[4] + "+"+ sqly[8] +  ":" + ShiGanKeYing.getShiGanKeYing(tp[4] + sqly[8]) 
        		+","+  ShiGanKeYing.getShiGanKeYingJieShi(tp[4] + sqly[8])
        		+  ShiGanKeYing.getJieShi(bashens[4]) + ShiGanKeYing.getJieShi(jiuxings[4]) + ShiGanKeYing.getJieShi(bamens[4]) 
        		 + "\n";
        
        this.s14 = this.s14 +   "\n坤宫：\n" + tp[5] + "+"+ sqly[1] + ":" + ShiGanKeYing.getShiGanKeYing(tp[5] + sqly[1])
        		+","+  ShiGanKeYing.getShiGanKeYingJieShi(tp[5] + sqly[1])
        		+  ShiGanKeYing.getJieShi(bashens[5]) + ShiGanKeYing.getJieShi(jiuxings[5]) + ShiGanKeYing.getJieShi(bamens[5]) 
        		 + "\n";
        
        this.s14 = this.s14 +   "\n震宫：\n" + tp[2] + "+"+ sqly[2] + ":" + ShiGanKeYing.getShiGanKeYing(tp[2] + sqly[2])
        		+","+  ShiGanKeYing.getShiGanKeYingJieShi(tp[2] + sqly[2])
        		+  ShiGanKeYing.getJieShi(bashens[2]) + ShiGanKeYing.getJieShi(jiuxings[2]) + ShiGanKeYing.getJieShi(bamens[2])  
        		+ "\n";
        
        this.s14 = this.s14 +   "\n兑宫：\n" + tp[6] + "+"+ sqly[6] + ":" + ShiGanKeYing.getShiGanKeYing(tp[6] + sqly[6])
        		+","+  ShiGanKeYing.getShiGanKeYingJieShi(tp[6] + sqly[6])
        		+  ShiGanKeYing.getJieShi(bashens[6]) + ShiGanKeYing.getJieShi(jiuxings[6]) + ShiGanKeYing.getJieShi(bamens[6]) 
        		 + "\n";
        
        this.s14 = this.s14 +   "\n艮宫：\n" + tp[1] + "+"+ sqly[7] + ":" + ShiGanKeYing.getShiGanKeYing(tp[1] + sqly[7])
        		+","+  ShiGanKeYing.getShiGanKeYingJieShi(tp[1] + sqly[7])
        		+  ShiGanKeYing.getJieShi(bashens[1]) + ShiGanKeYing.getJieShi(jiuxings[1]) + ShiGanKeYing.getJieShi(bamens[1])
        		 + "\n";
        
        this.s14 = this.s14 +   "\n坎宫：\n" + tp[0] + "+"+ sqly[0] + ":" + ShiGanKeYing.getShiGanKeYing(tp[0] + sqly[0])
        		+","+  ShiGanKeYing.getShiGanKeYingJieShi(tp[0] + sqly[0])
        		+  ShiGanKeYing.getJieShi(bashens[0]) + ShiGanKeYing.getJieShi(jiuxings[0]) + ShiGanKeYing.getJieShi(bamens[0]) 
        		 + "\n";
        
        this.s14 = this.s14 +   "\n乾宫：\n" + tp[7] + "+"+ sqly[5] + ":" + ShiGanKeYing.getShiGanKeYing(tp[7] + sqly[5])
        		+","+  ShiGanKeYing.getShiGanKeYingJieShi(tp[7] + sqly[5])
        		+  ShiGanKeYing.getJieShi(bashens[7]) + ShiGanKeYing.getJieShi(jiuxings[7]) + ShiGanKeYing.getJieShi(bamens[7]) 
        		 + "\n";
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    		Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
	    	}
	}
	
	/**
	 * On a parse failure it prints a message and returns the current time, so callers always get a
	 * Date. SimpleDateFormat.parse(String) reads from the start and ignores trailing text.
	 */
	public static Date StringToDate(String s){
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
	 * Formats the date as yyyyMMddHH in the default time zone and reads it as one int. Larger
	 * values mean later hours, so a single integer comparison orders times at hour precision.
	 */
	public static int Hour(Date time){	
		SimpleDateFormat st = null;
		st = new SimpleDateFormat("yyyyMMddHH");
		return Integer.parseInt(st.format(time));
	}
	
		
	}
