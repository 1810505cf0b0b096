/*
 * Builds a form with three spinners (method, period and orientation), fills them from in-code
 * Citem lists, and on the save button opens FeiXingPaiPanJieGuoActivity with the chosen values.
 * onCreate sets an untitled full-screen window and attaches a refreshing banner. It then fills
 * list_fs, list_dy and list_sx before the adapters wrap them, so the spinners open fully
 * populated. The click handler sends GetId of all three selections, plus GetValue of the
 * orientation, as Bundle extras keyed fs, dy, sx and sxname. onDestroy releases the banner.
 */
package com.bradatec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.obvotor.bradatec.R;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.peldatro.Citem;

import java.util.ArrayList;
import java.util.List;

public class FeiXingPaiPanActivity extends Activity {
	private Button btnSave = null;
	private Button btnNYFX=null;
	private Spinner spfs;
	private Spinner spdy;
	private Spinner spsx;
	private String txt_sp_sx =null;
	private String txt_sp_sxname=null;
	private String txt_sp_fs =null;
	private String txt_sp_dy =null;
	ViewGroup bannerContainer;
	BannerView bv;
	private ArrayAdapter<Citem> adapter_fs;
	private ArrayAdapter<Citem> adapter_dy;
	private ArrayAdapter<Citem> adapter_sx;
	/**
	 * Backing lists for the three adapters, filled once by the Bind methods. Each adapter shows
	 * entries in insertion order, so an item's list index is its spinner position.
	 */
	private List<Citem> list_fs = new ArrayList<Citem>();
	private List<Citem> list_dy = new ArrayList<Citem>();
	private List<Citem> list_sx = new ArrayList<Citem>();
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This has to run before setContentView, because Android throws if a window feature is
		// requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
		        WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		        WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.xuankongpaipan);
		//设置广告
	    ViewGroup bannerContainer = (ViewGroup)this.findViewById(R.id.bannerContainer);
	    bv = new BannerView(this, ADSize.BANNER, "YOUR_APP_ID","YOUR_BANNER_POS_ID");
	    bv.setRefresh(30);
	    bv.setADListener(new AbstractBannerADListener() {

	      @Override
	      public void onNoAD(int arg0) {
	        // Both callbacks only log, so when no ad arrives the container simply stays empty.
	        Log.i("AD_DEMO", "BannerNoAD，eCode=" + arg0);
	      }

	      @Override
	      public void onADReceiv() {
	        Log.i("AD_DEMO", "ONBannerReceive");
	      }
	    });
	    bannerContainer.addView(bv);
	    bv.loadAD();
	    
	    // The lists are filled before the adapters are built, so the spinners show every item
	    // without needing notifyDataSetChanged.
	    BindFs();
	    BindDy();
	    BindSx();
	    spfs = (Spinner)findViewById(R.id.sp_fs);
	    spdy = (Spinner)findViewById(R.id.sp_dy);
	    spsx = (Spinner)findViewById(R.id.sp_sx);
	    btnSave = (Button)findViewById(R.id.sp_btn_save);
	    
	    adapter_fs = new ArrayAdapter<Citem>(this, android.R.layout.simple_spinner_item, list_fs);
	    adapter_fs.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spfs.setAdapter(adapter_fs);
		
		
		adapter_dy = new ArrayAdapter<Citem>(this, android.R.layout.simple_spinner_item, list_dy);
		adapter_dy.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spdy.setAdapter(adapter_dy);
		// Preselects index 7, which BindDy fills with id "7" and label 八运.
		spdy.setSelection(7, true);
		
		adapter_sx = new ArrayAdapter<Citem>(this, android.R.layout.simple_spinner_item, list_sx);
		adapter_sx.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spsx.setAdapter(adapter_sx);
		
		//取下拉列表数据
		btnSave.setOnClickListener(new View.OnClickListener() {							
			public void onClick(View v) {
				// All three lists are non-empty, so each spinner has a selected Citem to read
				// here.
				txt_sp_fs=((Citem)spfs.getSelectedItem()).GetId();
				txt_sp_dy=((Citem)spdy.getSelectedItem()).GetId();
				txt_sp_sx=((Citem)spsx.getSelectedItem()).GetId();
				// The plain label is sent separately because the sx id carries a numeric prefix,
				// such as "10巽山乾向", which the result screen parses.
				txt_sp_sxname=((Citem)spsx.getSelectedItem()).GetValue();
				Intent intent = new Intent();
            	intent.setClass(FeiXingPaiPanActivity.this,FeiXingPaiPanJieGuoActivity.class);	 	            	
            	Bundle bundle = new Bundle();
            	bundle.putString("fs", txt_sp_fs);
            	bundle.putString("dy", txt_sp_dy);
            	bundle.putString("sx", txt_sp_sx);
            	bundle.putString("sxname", txt_sp_sxname);
            	intent.putExtras(bundle); 
       	        startActivity(intent);	 
			}
		});
				
	}

	@Override
	protected void onDestroy() {
		// The banner is destroyed before the activity's own teardown, while it is still attached.
		bv.destroy();
		super.onDestroy();
	}

	

	//绑定类型
	private void BindFs(){
		// The id equals the label; the result screen compares this id with "挨星替卦" to choose its
		// replacement branch.
		Citem ctfss = new Citem("挨星下卦","挨星下卦");
		list_fs.add(ctfss);
		Citem ctfss1 = new Citem("挨星替卦","挨星替卦");
		list_fs.add(ctfss1);
	}
	//绑定大运
	private void BindDy(){
		// The ids "0" to "8" are parsed with Integer.parseInt on the result screen and used there
		// as the period offset, so they must stay numeric and in this range.
		Citem ctfsdy = new Citem("0","一运");
		list_dy.add(ctfsdy);
		Citem ctfsdy1 = new Citem("1","二运");
		list_dy.add(ctfsdy1);
		Citem ctfsdy2 = new Citem("2","三运");
		list_dy.add(ctfsdy2);
		Citem ctfsdy3 = new Citem("3","四运");
		list_dy.add(ctfsdy3);
		Citem ctfsdy4 = new Citem("4","五运");
		list_dy.add(ctfsdy4);
		Citem ctfsdy5 = new Citem("5","六运");
		list_dy.add(ctfsdy5);
		Citem ctfsdy6 = new Citem("6","七运");
		list_dy.add(ctfsdy6);
		Citem ctfsdy7 = new Citem("7","八运");
		list_dy.add(ctfsdy7);
		Citem ctfsdy8 = new Citem("8","九运");
		list_dy.add(ctfsdy8);
	}
	//绑定朝向
	private void BindSx(){
		
		// Each id is the position number followed by the label. The result screen reads one digit
		// when the id is at most 5 characters and two otherwise, so "9辰山戌向" gives 9 and "10巽山乾向"
		// gives 10. It also takes the label's characters 0 and 2, so every label must keep this
		// four-character shape.
		Citem ctfs = new Citem("0壬山丙向","壬山丙向");
		list_sx.add(ctfs);
		
		Citem ctfs1 = new Citem("1子山午向","子山午向");
		list_sx.add(ctfs1);
		
		Citem ctfs2 = new Citem("2癸山丁向","癸山丁向");
		list_sx.add(ctfs2);
		
		Citem ctfs3 = new Citem("3丑山未向","丑山未向");
		list_sx.add(ctfs3);
		
		Citem ctfs4 = new Citem("4艮山坤向","艮山坤向");
		list_sx.add(ctfs4);
		
		Citem ctfs5 = new Citem("5寅山申向","寅山申向");
		list_sx.add(ctfs5);
		
		Citem ctfs6 = new Citem("6甲山庚向","甲山庚向");
		list_sx.add(ctfs6);
		
		Citem ctfs7 = new Citem("7卯山酉向","卯山酉向");
		list_sx.add(ctfs7);
		
		Citem ctfs8 = new Citem("8乙山辛向","乙山辛向");
		list_sx.add(ctfs8);
		
		Citem ctfs9 = new Citem("9辰山戌向","辰山戌向");
		list_sx.add(ctfs9);
		
		Citem ctfs10 = new Citem("10巽山乾向","巽山乾向");
		list_sx.add(ctfs10);
		
		Citem ctfs11 = new Citem("11巳山亥向","巳山亥向");
		list_sx.add(ctfs11);
	
		
	    Citem ctfs12 = new Citem("12丙山壬向","丙山壬向");
		list_sx.add(ctfs12);
		
		Citem ctfs13 = new Citem("13午山子向","午山子向");
		list_sx.add(ctfs13);
		
		Citem ctfs14 = new Citem("14丁山癸向","丁山癸向");
		list_sx.add(ctfs14);
		
		Citem ctfs15 = new Citem("15未山丑向","未山丑向");
		list_sx.add(ctfs15);
		
		Citem ctfs16 = new Citem("16坤山艮向","坤山艮向");
		list_sx.add(ctfs16);
		
		Citem ctfs17 = new Citem("17申山寅向","申山寅向");
		list_sx.add(ctfs17);
		
		Citem ctfs18 = new Citem("18庚山甲向","庚山甲向");
		list_sx.add(ctfs18);
		
		Citem ctfs19 = new Citem("19酉山卯向","酉山卯向");
		list_sx.add(ctfs19);
		
		Citem ctfs20 = new Citem("20辛山乙向","辛山乙向");
		list_sx.add(ctfs20);
		
		Citem ctfs21 = new Citem("21戌山辰向","戌山辰向");
		list_sx.add(ctfs21);
		
		Citem ctfs22 = new Citem("22乾山巽向","乾山巽向");
		list_sx.add(ctfs22);
		
		Citem ctfs23 = new Citem("23亥山巳向","亥山巳向");
		list_sx.add(ctfs23);
		
	}
	private void showDialog(String msg){
	      // Builds a dialog that cannot be cancelled, whose 确定 button only closes it.
	      AlertDialog.Builder builder = new AlertDialog.Builder(this);
	      builder.setMessage(msg)
	             .setCancelable(false)
	             .setPositiveButton("确定", new DialogInterface.OnClickListener(){    
	                 public void onClick(DialogInterface dialog, int id){
	                     
	                 }
	             });
	      AlertDialog alert = builder.create();
	      alert.show();
	 }
}
