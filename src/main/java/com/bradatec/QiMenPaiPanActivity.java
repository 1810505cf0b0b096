/*
 * Collects three text fields, a sex choice, a date and a time, checks that none of them is empty,
 * and starts the result activity with them in a bundle. onCreate fills the date and time with the
 * current moment, attaches pickers to the two text views, and keeps the chosen sex in a field
 * through the radio group. The save button runs validate and reads the fields only when it passes.
 * A banner ad view is loaded at the top and destroyed in onDestroy.
 */
package com.bradatec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.obvotor.bradatec.R;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class QiMenPaiPanActivity extends Activity {

	private static final int DATE_DIALOG = 0;
	private static final int TIME_DIALOG = 1;
	
	private Button btnSave = null;
	/**
	 * Set to the current moment when a picker is built, then changed by onDateSet to the picked
	 * day.
	 */
	private Calendar c = null;
	    private Calendar currentcal=null;
	private String txt_sp_xingming = null;
	private String txt_sp_shiqing = null;
	private String txt_sp_riqi = null;
	private String txt_sp_shijian = null;
	/**
	 * Kept in step with the sex radio group. The default matches radioNan, which is checked in
	 * onCreate, so an untouched group still sends a value.
	 */
	private String txt_sp_sex = "男";
    private String txt_sp_nianming = null;
	EditText    tvxm;
	EditText    tvsq;
	EditText    tvnm;
	TextView    etDay;
	TextView    etTime;
	RadioGroup sexgroup;

	BannerView  bv;

	ViewGroup bannerContainer;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.qimenpaipan);
	    ViewGroup bannerContainer = (ViewGroup)this.findViewById(R.id.bannerContainer);
	    bv = new BannerView(this, ADSize.BANNER, "YOUR_GDT_APP_ID", "YOUR_GDT_BANNER_POS_ID");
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

		tvxm = (EditText) findViewById(R.id.sp_et_name);
		tvnm = (EditText) findViewById(R.id.sp_et_nianming);
		tvsq = (EditText) findViewById(R.id.sp_et_shiqing);
		etDay = (TextView) findViewById(R.id.sp_et_day);
		etTime = (TextView) findViewById(R.id.sp_et_time);
		btnSave = (Button) findViewById(R.id.sp_btn_save);
		currentcal=Calendar.getInstance();	
	    
		etDay.setText(formatDay(currentcal.getTime()));
		// Uses the same unpadded form as onTimeSet, so 9:05 shows as "9:5".
		etTime.setText(currentcal.get(Calendar.HOUR_OF_DAY) + ":" + currentcal.get(Calendar.MINUTE));
		
		
		sexgroup=(RadioGroup) findViewById(R.id.Sex);
		// The listener is attached after this call, so the field's default stays in place; an id
		// other than the two buttons leaves it unchanged.
		sexgroup.check(R.id.radioNan);
		
		sexgroup.setOnCheckedChangeListener(new  RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				arg0.getCheckedRadioButtonId();

				if(arg1==R.id.radioNan){
					
					txt_sp_sex="男";
						
				}
				else if(arg1==R.id.radioNv){
					
					txt_sp_sex="女";
						
				}
		
							
			}
			
		});
		
		etDay.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG);
			}
		});
		
		etTime.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
			  
			showDialog(TIME_DIALOG);
			}
		});
		btnSave.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// All five fields must be non-empty once trimmed, as they are sent.
				if(validate()){
					txt_sp_xingming = tvxm.getText().toString().trim();
					txt_sp_nianming = tvnm.getText().toString().trim();
					txt_sp_shiqing = tvsq.getText().toString().trim();
					txt_sp_riqi = etDay.getText().toString().trim();
					txt_sp_shijian = etTime.getText().toString().trim();
				Intent intent = new Intent();
				intent.setClass(QiMenPaiPanActivity.this, QiMenJieGuoActivity.class);
      
				Bundle bundle = new Bundle();
				// The result screen receives these under the keys name, sex, nian, title, riqi and
				// shijian.
				bundle.putString("name", txt_sp_xingming);
				bundle.putString("sex", txt_sp_sex);
				bundle.putString("nian", txt_sp_nianming);
				bundle.putString("title", txt_sp_shiqing);
				bundle.putString("riqi", txt_sp_riqi);
				bundle.putString("shijian", txt_sp_shijian);
				intent.putExtras(bundle);

				startActivity(intent);
    	         }
			}

		});
	}

	@Override
	protected void onDestroy() {
		// Releases the banner before the superclass teardown.
		bv.destroy();
		super.onDestroy();
	}
	
	   /**
	    * The Activity builds each dialog only on its first showing and reuses it afterwards, so
	    * the picker starts at the moment of first use. Any other id returns null.
	    */
	   @Override
	    protected Dialog onCreateDialog(int id){
	    Dialog dialog = null;
	        switch (id){
	    case DATE_DIALOG:
	        c = Calendar.getInstance();
	        dialog = new DatePickerDialog(this,dListener,c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH)); 

	    break;
	    case TIME_DIALOG:
	        c = Calendar.getInstance();
	        dialog = new TimePickerDialog(this,tListener,c.get(Calendar.HOUR_OF_DAY),c.get(Calendar.MINUTE),true); 

	    break;
	    default:
	    break;
	    }
	        return dialog;
	    }
	    
	    //日期设定对话框监听器
	    private DatePickerDialog.OnDateSetListener dListener = new DatePickerDialog.OnDateSetListener(){
	       @Override
	       public void onDateSet(DatePicker dp , int year , int month , int dayOfMonth){
	           // Keeps c's time of day and replaces only the date. The month is zero-based, so
	           // index 0 prints as "01".
	           c.set(year,month,dayOfMonth);

		       etDay.setText(formatDay(c.getTime()));

	       }
	    };
	    
	    //时间设定对话框监听器
	    private TimePickerDialog.OnTimeSetListener tListener = new TimePickerDialog.OnTimeSetListener(){
	       @Override
	       public void onTimeSet(TimePicker view ,int hourOfDay, int minute) {
	       // The text comes from the two ints with no padding, so 8 and 3 give "8:3".
	       view.setIs24HourView(true);

	       etTime.setText(hourOfDay+ ":" + minute );

	       }
	    };
	    
	    public String formatDay(Date date) {
	        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	        return sdf.format(date);
	    }
	    private boolean  validate(){
	    	  boolean flag;
	    		// The three text fields are trimmed, so spaces alone count as empty, while the
	    		// date and time are checked untrimmed. The first empty field, in this order, gets
	    		// the only prompt.
	    		String etname=tvxm.getText().toString().trim();
	    		String etnian=tvnm.getText().toString().trim();
	    		String etshi=tvsq.getText().toString().trim();
	    		String etday=etDay.getText().toString();
	    		String ettime=etTime.getText().toString();

	    		flag = false;
	    		//点击 验证用户输入规则
	    	    if(etname.equals("")) {
	    	        showDialog("请输入求测姓名！");
	    	       
	    	    }  else   if(etnian.equals("")) {
		    	        showDialog("请输入年命！");
		    	      
		    	    } else   if(etshi.equals("")) {
		    	        showDialog("请输入求测事情！");
		    	        		    	      
		    	    } else   if(etday.equals("")) {
		    	        showDialog("请选择排盘日期！");
		    	       
		    	    }  else   if(ettime.equals("")) {
			    	        showDialog("请选择排盘时间！");
			    	   
			    	    }else{
			    	    	   flag = true;
			    	    }
	return flag;
	    }
	    /**
	     * Shows a message that cannot be cancelled and has one button that only closes it.
	     * validate returns false right after calling this, without waiting for the button.
	     */
	    private void showDialog(String s){
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setMessage(s)
	               .setCancelable(false)
	               .setPositiveButton("确定", new DialogInterface.OnClickListener(){
	                    public void onClick(DialogInterface dialog , int id) {
	                   
	                    }
	               });
	        AlertDialog alert = builder.create();
	        alert.show();
	        
	    }
		
}
