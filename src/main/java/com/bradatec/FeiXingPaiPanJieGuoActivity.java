/*
 * Reads the method, period and orientation chosen on the form screen, computes three nine-cell
 * sets of numbers, and prints them as a three-by-three text grid. The orientation number is split
 * into a group (sxid/3) and a position within that group (sxid%3). Through FengShui.jiu, the group
 * picks two cells of the period ring, whose values seed the first and second sets; with 挨星替卦 the
 * seeds are recomputed through FengShui.sx1 and GetShanXiangIndex. Each seed is then counted up or
 * down through 1..9 to fill the other eight cells.
 */
package com.bradatec;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvotor.bradatec.R;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.peldatro.FengShui;

public class FeiXingPaiPanJieGuoActivity extends Activity {
	ViewGroup bannerContainer;
	BannerView bv;
	
	
    TextView tv_jg;
    TextView tv_jg1;

    String gm;
    String sx,sxname;
    int sxid;
    String shan,xiang;
    int dy;
    int bgid,bgidx,bgidy,bgyu;
    String d0,d1,d2,d3,d4,d5;
    String dayun;
    String nian,sex;
    
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
		        WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		        WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.xuankongjieguo);
		//设置广告
	    ViewGroup bannerContainer = (ViewGroup)this.findViewById(R.id.bannerContainer);
	    bv = new BannerView(this, ADSize.BANNER, "YOUR_APP_ID","YOUR_BANNER_POS_ID");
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
    
    	tv_jg=(TextView)findViewById(R.id.tv_ppjieguo);
    	tv_jg1=(TextView)findViewById(R.id.tv_ppjieguo1);

    	// Expects the four String extras put by the form screen; dy must parse as an int.
    	Bundle bd = getIntent().getExtras();
        String sp_fs = bd.getString("fs");
        String sp_dy = bd.getString("dy");
        String sp_sx = bd.getString("sx");
        String sp_sxname = bd.getString("sxname");
        gm= sp_fs;
        dy=Integer.parseInt(sp_dy);
        sxname =sp_sxname;
        sx=sp_sxname;
        //朝向编号为一位或两位数字
        if(sp_sx.length()>5){
        	sxid=Integer.parseInt(sp_sx.substring(0, 2));
        }else{
        	sxid=Integer.parseInt(sp_sx.substring(0, 1));
        }
        // Characters 0 and 2 of the label, so "壬山丙向" gives shan 壬 and xiang 丙.
        shan=sx.substring(0, 1);
        xiang=sx.substring(2, 3);
        
        // For example, sxid 10 gives bgid 3 and bgyu 1.
        bgid=sxid/3;
        bgyu=sxid%3;
        // Because of the %9, bgidx always falls in 0..8; bgidy mirrors it as 9 - bgidx.
        bgidx=(FengShui.jiu[bgid]+4)%9;
        bgidy=9-bgidx;
        // Only dy values 0 to 8 set a label; any other value leaves dayun null.
        switch(dy){
	    case 0:dayun="一运";break;
	    case 1:dayun="二运";break;
	    case 2:dayun="三运";break;
	    case 3:dayun="四运";break;
	    case 4:dayun="五运";break;
	    case 5:dayun="六运";break;
	    case 6:dayun="七运";break;
	    case 7:dayun="八运";break;
	    case 8:dayun="九运";break;
	}
        
        //山盘、向盘、运盘
        Integer[] sp = new Integer[9];
        Integer[] xp = new Integer[9];
        String[] yp=new String[9]; 
        Integer[] yporder=new Integer[9];
        
        //排运盘
        for(int i=0;i<9;i++)
        {
        	// Rotates the ring from dy. With dy 7, yporder becomes 8, 9, 1, 2 and so on, with yp
        	// taking FengShui.daxie at the same offsets.
        	int ypindex=(dy+i)%9;
        	yp[i]=FengShui.daxie[ypindex];
        	yporder[i]= ypindex+1;
        }
        
        // Values read from yporder are always in 1..9.
        int sp1=yporder[bgidx]; 
        int xp1=yporder[bgidy];
        int kki=0,kkj=0;
        //shan
        for (int ii=0;ii<8;ii++ )
        {
        	// Only entries 0..7 are scanned; if nothing matches, kki stays 0.
        	if(FengShui.jiu[ii].equals(sp1)) {
        		kki=ii;
        		break;
        	}
        	
        }
        //xiang
        for (int ij=0;ij<8;ij++ )
        {
        	if(FengShui.jiu[ij].equals(xp1)) {
        		kkj=ij;
        		break;
        	}
        	
        }
        // A value of 5 overrides the search and uses dy as the index.
        if(sp1==5)
        	kki=dy;
        if(xp1==5)
        	kkj=dy;
        
        int dyys=0,dyyx=0;
        //替卦：按替星重新取山向的入中星
        if (gm.equals("挨星替卦")) {
        	// Combines the found index with the position in the group; for example, kki 2 and bgyu
        	// 1 give entry 7 of sx1.
        	int shangx=kki*3+bgyu;
    		int xiangx=kkj*3+bgyu;
        	if(sp1!=5) shan=FengShui.sx1[shangx];
    		if(xp1!=5) xiang=FengShui.sx1[xiangx];
    		
    		// When a value is 5, dyys or dyyx stays 0 here, and the checks after this block set
    		// that seed to 5.
    		if(sp1!=5)
            	dyys=FengShui.GetShanXiangIndex(shan);
            if(xp1!=5)
            	dyyx=FengShui.GetShanXiangIndex(xiang);
            
            sp[0] = dyys;
            xp[0] = dyyx;
        }
        else{
        	  sp[0] =yporder[bgidx];
              xp[0] =yporder[bgidy];
        }
        if (sp1 == 5) sp[0] = 5;
        if (xp1 == 5) xp[0] = 5;
        
        //顺飞或逆飞
        Boolean orderx,ordery;
        // The direction depends on whether (index - 1)/3 is odd. Index 4 gives 1, so the count
        // goes up; index 7 gives 2, so it goes down.
        int sxids=kki*3+bgyu;
        int sxidx=kkj*3+bgyu;
        int sxidst=((sxids-1)/3)%2;
        int sxidxt=((sxidx-1)/3)%2;
    	if(sxidst==1){
    		orderx=true;
    	}else{
    		orderx=false;
    	}
    	// Index 0 is forced upward, since Java truncates (-1)/3 to 0, which would otherwise make
    	// it count down.
    	if(sxids==0){
    		orderx=true;
    	}
    	if(sxidxt==1){
    		ordery=true;
    	}else{
    		ordery=false;
    	}
    	if(sxidx==0){
    		ordery=true;
    	}
    	
        
        if (orderx == true)
        {
        	// Counting up wraps 0 to 9. For example, a seed of 8 gives 9, 1, 2 and so on.
        	for (int i = 1; i < 9; i++)
        	{
        		sp[i] = (sp[0] + i) % 9;
        		if (sp[i] == 0) sp[i] = 9;
        	}
        }
        else
        {
        	// Adding 9 keeps the value non-negative before the modulo. For example, a seed of 8
        	// gives 7, 6, 5 and so on.
        	for (int i = 1; i < 9; i++)
        	{
        		sp[i] = (sp[0] - i + 9) % 9;
        		if (sp[i] == 0) sp[i] = 9;
        	}
        }
        
        if (ordery == true)
        {
        	for (int i = 1; i < 9; i++)
        	{
        		xp[i] = (xp[0] + i) % 9;
        		if (xp[i] == 0) xp[i] = 9;
        	}
        }
        else
        {
        	for (int i = 1; i < 9; i++)
        	{
        		xp[i] = (xp[0] - i + 9) % 9;
        		if (xp[i] == 0) xp[i] = 9;
        	}
        }
        
        // The grid rows use cell indices 8-4-6, 7-0-2 and 3-5-1, so index 0 is the centre. Each
        // cell prints its sp and xp numbers, with yp on the line below.
        d0 = "\n  " + sp[8] + " " + xp[8]+"     "+ sp[4] + " " + xp[4]+"     "+sp[6] + " " + xp[6];
	    d1 = "  " + yp[8]+"      "+yp[4]+"      "+yp[6]+"\n\n";
	    d2 = "  " + sp[7] + " " + xp[7]+"     "+ sp[0] + " " + xp[0]+"     "+sp[2] + " " + xp[2];
	    d3 = "  " + yp[7]+"      "+yp[0]+"      "+yp[2]+"\n\n";
	    d4 = "  " + sp[3] + " " + xp[3]+"     "+ sp[5] + " " + xp[5]+"     "+sp[1] + " " + xp[1];
	    d5 = "  " + yp[3]+"      "+yp[5]+"      "+yp[1]+"\n\n";
	    
	    tv_jg.setText("玄空排盘结果如下："+"\n"+dayun+sxname+"\n"+gm+"\n"); 	 
	    tv_jg1.setText(d0+"\n"+d1+"\n"+d2+"\n"+d3+"\n"+d4+"\n"+d5+"\n");
	
	    
    }

	@Override
	protected void onDestroy() {
		// The banner is released before the activity's own teardown.
		bv.destroy();
		super.onDestroy();
	}
}
