/*
 * Lets the user pick one of four input modes with a radio group, collects a date, a time and any
 * values that mode needs, and opens the result activity with them in a bundle under "riqi",
 * "shijian" and an int "type" from 1 to 4. onCreate wires every view and listener. The radio
 * listener keeps rbid and the visibility of the two optional panels in step, and the save button
 * reads rbid to choose which checks to run and which extras to add. A banner ad view is loaded at
 * the top and destroyed in onDestroy.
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
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.obvotor.bradatec.R;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public class MeiHuaMainActivity extends Activity {

	/**
	 * Ids passed to the Activity's managed showDialog(int) and matched in onCreateDialog; the
	 * private showDialog(String) overload below is separate and only shows a message.
	 */
	private static final int DATE_DIALOG = 0;
	private static final int TIME_DIALOG = 1;
	
	private Button btnSave = null;
	/**
	 * Shared by onCreateDialog and the date listener: it is set to the current moment when a
	 * picker is built, then changed by onDateSet to the picked day.
	 */
	private Calendar c = null;
	private Calendar currentcal=null;
	private String txt_sp_riqi = null;
	private String txt_sp_shijian = null;

	/**
	 * Current input mode, 1 to 4, matching the time, set-values, reported-numbers and random radio
	 * buttons in that order; it starts at 1 because onCreate checks the time button.
	 */
	private int rbid = 1;
	
	private ImageView[] imageViews = null;
	private ImageView imageView = null;
	private ViewPager advPager = null;
	private AtomicInteger what = new AtomicInteger(0);
	private boolean isContinue = true;
	EditText edtSG ,edtXG;
	String SGshutext,XGshutext;

	private ArrayAdapter adapter;

	private ArrayAdapter adapter1;

 	RadioGroup typegroup;
	LinearLayout lltype2;
	LinearLayout   lltype3;
	TextView    etDay;
	TextView    etTime;
	Spinner SpinnerSG;
	Spinner SpinnerXG;
	Spinner SpinnerDY;
	/**
	 * Latest item strings reported by the three spinner listeners and sent in mode 2; each stays
	 * null until its listener has reported.
	 */
	String SGText,XGText,DYText;

	BannerView  bv;

	ViewGroup bannerContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, so this and the fullscreen
        // flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_mei_hua_main);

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
		lltype2 = (LinearLayout) findViewById(R.id.LLtype2);
		lltype3 = (LinearLayout) findViewById(R.id.LLtype3);
		
		SpinnerSG = (Spinner) findViewById(R.id.spinnerShangGua); 
		SpinnerXG = (Spinner) findViewById(R.id.spinnerXiaGua); 
		SpinnerDY = (Spinner) findViewById(R.id.spinnerDongYao); 

        //适配器   
        adapter = ArrayAdapter.createFromResource(this,R.array.gua_array, android.R.layout.simple_spinner_item);    
        adapter1 = ArrayAdapter.createFromResource(this,R.array.dongyao_array, android.R.layout.simple_spinner_item);
        //为适配器设置下拉列表下拉时的菜单样式。    
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将适配器添加到下拉列表上    
        SpinnerSG.setAdapter(adapter);
        // Both trigram spinners share one adapter, so they offer the same list and both listeners
        // read their item from it.
        SpinnerXG.setAdapter(adapter);
        SpinnerDY.setAdapter(adapter1);
        SpinnerSG.setOnItemSelectedListener(new SpinnerSGSelectedListener()); 
        SpinnerXG.setOnItemSelectedListener(new SpinnerXGSelectedListener()); 
        SpinnerDY.setOnItemSelectedListener(new SpinnerDYSelectedListener()); 

	// Both optional panels start hidden, matching the time mode that is checked just below.
	lltype2.setVisibility(View.GONE);
	lltype3.setVisibility(View.GONE);
	
	edtSG = (EditText) findViewById(R.id.ShuShangGua);
	edtXG = (EditText) findViewById(R.id.ShuXiaGua);

	etDay = (TextView) findViewById(R.id.sp_et_day);
	etTime = (TextView) findViewById(R.id.sp_et_time);
	btnSave = (Button) findViewById(R.id.sp_btn_save);

	typegroup=(RadioGroup) findViewById(R.id.Type);
	// The change listener is attached after this call, so rbid keeps its initial 1 rather than
	// being set by the listener.
	typegroup.check(R.id.radioShiJian);
	
    currentcal=Calendar.getInstance();  
	etDay.setText(formatDay(currentcal.getTime()));
	// The time has no zero padding: 9:05 shows as "9:5", the same form that onTimeSet writes.
	etTime.setText(currentcal.get(Calendar.HOUR_OF_DAY) + ":" + currentcal.get(Calendar.MINUTE));
	
	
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
	
	typegroup.setOnCheckedChangeListener(new  RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup arg0, int arg1) {
			arg0.getCheckedRadioButtonId();

			// Each branch sets rbid and shows at most one panel, LLtype2 only in mode 2 and
			// LLtype3 only in mode 3; an id that matches no branch leaves everything unchanged.
			if(arg1==R.id.radioShiJian){
				rbid=1;
				lltype2.setVisibility(View.GONE);
				lltype3.setVisibility(View.GONE);
			}
			else if(arg1==R.id.radioSheDing){
				rbid=2;
				lltype2.setVisibility(View.VISIBLE);
				lltype3.setVisibility(View.GONE);
			}
			else if(arg1==R.id.radioBaoShu){
                rbid=3;
				lltype2.setVisibility(View.GONE);
				lltype3.setVisibility(View.VISIBLE);
			}
			else if(arg1==R.id.radioSuiJi){
                rbid=4;
				lltype2.setVisibility(View.GONE);
				lltype3.setVisibility(View.GONE);
			}
						
		}
		
	});
	
	btnSave.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			// Modes 1 and 3 call validate, while modes 2 and 4 send the date and time without
			// checking them.
			if(rbid==1){
				if(validate()){
					txt_sp_riqi = etDay.getText().toString().trim();
					txt_sp_shijian = etTime.getText().toString().trim();
					Intent intent = new Intent();
					intent.setClass(MeiHuaMainActivity.this, MeiHuaJieGuoActivity.class);
      
					Bundle bundle = new Bundle();
					bundle.putString("riqi", txt_sp_riqi);
					bundle.putString("shijian", txt_sp_shijian);
					bundle.putInt("type", 1);
					intent.putExtras(bundle);

					startActivity(intent);
					}
			}
			else if(rbid==2){
				txt_sp_riqi = etDay.getText().toString().trim();
				txt_sp_shijian = etTime.getText().toString().trim();

				Intent intent = new Intent();
				intent.setClass(MeiHuaMainActivity.this, MeiHuaJieGuoActivity.class);
	      
				Bundle bundle = new Bundle();
				bundle.putString("riqi", txt_sp_riqi);
				bundle.putString("shijian", txt_sp_shijian);
				// These are whatever the spinner listeners last stored, including null if one has
				// not reported yet.
				bundle.putString("shanggua2", SGText);
				bundle.putString("xiagua2", XGText);
				bundle.putString("dongyao2", DYText);
				bundle.putInt("type", 2);
				intent.putExtras(bundle);

				startActivity(intent);
			}
			else if(rbid==3){
				// Mode 3 checks the date and time first, then the two numbers, which are sent
				// trimmed.
				if(validate()){
					txt_sp_riqi =  etDay.getText().toString().trim();
					txt_sp_shijian =  etTime.getText().toString().trim();
					
					if(validateNum()){
						
						SGshutext = edtSG.getText().toString().trim();		
						XGshutext =edtXG.getText().toString().trim();	
						
						Intent intent = new Intent();
						intent.setClass(MeiHuaMainActivity.this, MeiHuaJieGuoActivity.class);
						  
						Bundle bundle = new Bundle();
						bundle.putString("riqi", txt_sp_riqi);
						bundle.putString("shijian", txt_sp_shijian);
						bundle.putString("shanggua3", SGshutext);
						bundle.putString("xiagua3", XGshutext);
						bundle.putInt("type", 3);
						intent.putExtras(bundle);

						startActivity(intent);
					
					}
					
			}}
			else if(rbid==4){
				
				// Mode 4 sends only the date, the time and the type.
				txt_sp_riqi = etDay.getText().toString().trim();
				txt_sp_shijian = etTime.getText().toString().trim();
				Intent intent = new Intent();
				intent.setClass(MeiHuaMainActivity.this, MeiHuaJieGuoActivity.class);
      
				Bundle bundle = new Bundle();
				bundle.putString("riqi", txt_sp_riqi);
				bundle.putString("shijian", txt_sp_shijian);
				bundle.putInt("type", 4);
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
	 * Any exception thrown while building or showing the alert is caught and dropped, so the
	 * caller never sees a failure.
	 */
	private void showMessageBox(String tt, String msg) {

		try {
		new AlertDialog.Builder(this).setTitle(tt).setMessage(msg).create().show();
		} catch (Exception ex) {
		
		}
	}
	
	   /**
	    * The Activity calls this only the first time each id is shown and reuses that dialog
	    * afterwards, so a picker opens at the moment it was first built. Any other id returns
	    * null.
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
	           // c is the Calendar built in onCreateDialog. set replaces only the year, month and
	           // day and keeps the time of day. The month is zero-based, so index 2 prints as "03"
	           // through formatDay.
	           c.set(year,month,dayOfMonth);

		       etDay.setText(formatDay(c.getTime()));

	       }
	    };
	    
	    //时间设定对话框监听器
	    private TimePickerDialog.OnTimeSetListener tListener = new TimePickerDialog.OnTimeSetListener(){
	       @Override
	       public void onTimeSet(TimePicker view ,int hourOfDay, int minute) {
	       // This changes only the picker view passed in. The text is built from the two ints
	       // directly, so 14 and 7 give "14:7".
	       view.setIs24HourView(true);

	       etTime.setText(hourOfDay + ":" + minute );

	       }
	    };
	    
	    
	    public String formatDay(Date date) {
	        // A new formatter is made on each call. The pattern gives a four-digit year and a
	        // zero-padded month and day joined by hyphens.
	        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	        return sdf.format(date);
	    }
		 /**
		  * Returns true only if both number fields hold one to nine digits, so that the numbers and
		  * their sum fit in an int. The first other field gets a prompt, so at most one dialog is
		  * shown.
		  */
		 private boolean  validateNum(){
			 boolean flag;
	    		String etsg=edtSG.getText().toString().trim();
	    		String etxg=edtXG.getText().toString().trim();

	    		flag = false;
	    		//点击 验证用户输入规则
	    	    if(!etsg.matches("\\d{1,9}")) {
	    	        showDialog("请输入第一个数！");
	    	       
	    	    }  else   if(!etxg.matches("\\d{1,9}")) {
		    	        showDialog("请输入第二个数！");
		    	      
		    	    }else{
		    	    	   flag = true;
		    	    }
	    	    return flag;
		 }
	   
	    /**
	     * The checks stop at the first empty field, so at most one prompt appears. These values
	     * are not trimmed, so text made only of spaces counts as filled.
	     */
	    private boolean  validate(){
	    	  boolean flag;
	    		String etday=etDay.getText().toString();
	    		String ettime=etTime.getText().toString();

	    		flag = false;
	    		//点击 验证用户输入规则
	    	    if(etday.equals("")) {
	    	        showDialog("请选择排盘日期！");
	    	       
	    	    }  else   if(ettime.equals("")) {
		    	        showDialog("请选择排盘时间！");
		    	   
		    	    }else{
		    	    	   flag = true;
		    	    }
	    	return flag;
	    
	    }
	    /**
	     * Shows a message that cannot be cancelled and whose one button, with an empty handler,
	     * only closes it. show returns at once, so the validators return false while the prompt is
	     * still on screen.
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

		/**
		 * Copies the item string at the chosen position from the shared adapter; onNothingSelected
		 * leaves the last value in place.
		 */
		class SpinnerSGSelectedListener implements AdapterView.OnItemSelectedListener{  

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
				SGText=((String) adapter.getItem(position));	
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		 } 
		class SpinnerXGSelectedListener implements AdapterView.OnItemSelectedListener{  

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
				XGText=((String) adapter.getItem(position));
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		 } 
		class SpinnerDYSelectedListener implements AdapterView.OnItemSelectedListener{  

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
				// Reads from adapter1, the dongyao list, unlike the two trigram spinners.
				DYText=((String) adapter1.getItem(position));
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		 } 
		
}
