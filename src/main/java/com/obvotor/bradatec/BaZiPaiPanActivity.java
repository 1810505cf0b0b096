/*
 * Collects a birth date, time and sex, then starts BaZiJieGuoActivity with them as strings under
 * the keys sex, riqi and shijian. The date and time fields start at the current moment. Tapping
 * either field opens a picker through the Activity's managed-dialog calls showDialog(int) and
 * onCreateDialog, and the picker's listener writes the chosen value back into the field. The save
 * button validates both fields before reading them. A banner ad is built into bannerContainer and
 * loaded during onCreate, and it is destroyed in onDestroy.
 */
package com.obvotor.bradatec;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaZiPaiPanActivity extends AppCompatActivity {

    // 日期
    private final static int DATE_DIALOG = 0;
    // 时间
    private final static int TIME_DIALOG = 1;
    
	private Button btnSave = null;
	/**
	 * Replaced by a fresh Calendar whenever a picker dialog is created; the date listener then
	 * sets the picked date on it before formatting.
	 */
	private Calendar c = null;
	private Calendar currentcal = null;

	private String txt_sp_riqi = null;
	private String txt_sp_shijian = null;
	/**
	 * Matches the radio button checked in onCreate, so the value is right even if the user never
	 * touches the group.
	 */
	private String txt_sp_sex = "男";

	TextView etDay;
	TextView etTime;
    RadioGroup sexgroup;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bazipaipan);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });
        this.setTitle("八字排盘");
        
		this.etDay = (TextView) this.findViewById(R.id.sp_et_day);
		this.etTime = (TextView) this.findViewById(R.id.sp_et_time);
        this.btnSave = (Button) this.findViewById(R.id.sp_btn_save);

		this.currentcal = Calendar.getInstance();
		this.etDay.setText(this.formatDay(this.currentcal.getTime()));
		// Hour and minute are joined without zero padding, e.g. 9 h 5 min shows as "9:5"; the time
		// picker listener writes the same form.
		this.etTime.setText(this.currentcal.get(Calendar.HOUR_OF_DAY) + ":"
				+ this.currentcal.get(Calendar.MINUTE));
		
		//设置默认radio
		sexgroup = (RadioGroup)this.findViewById(R.id.Sex);
		// Checking before the listener is attached means the listener does not run for the default
		// choice; txt_sp_sex already holds the matching value.
		sexgroup.check(R.id.radioNan);
		sexgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
		@Override
         public void onCheckedChanged(RadioGroup group, int checkedId) {
        	group.getCheckedRadioButtonId();
        	if (checkedId == R.id.radioNan) {
        	txt_sp_sex = "男";
        	} else if (checkedId == R.id.radioNv) {
        	txt_sp_sex = "女";
            }
         }
     });

		// 日期选择
		this.etDay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The int overload makes the Activity call onCreateDialog only the first time per
				// id and reuse that dialog afterwards, so the picker keeps the value it last
				// showed.
				showDialog(BaZiPaiPanActivity.DATE_DIALOG);
			}
		});

		// 时间选择
		this.etTime.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(BaZiPaiPanActivity.TIME_DIALOG);
			}
		});
		
		// 按钮保存
		btnSave.setOnClickListener( new View.OnClickListener()
        {
			public void onClick( View v )
			{
		 		if ( validate() ){
		 			
				// The field text is read only after validate() passes, and it is trimmed before it
				// is sent.
				txt_sp_riqi = etDay.getText().toString().trim();
		 		txt_sp_shijian = etTime.getText().toString().trim();
		 			
				Intent intent = new Intent();
				intent.setClass(BaZiPaiPanActivity.this, BaZiJieGuoActivity.class);

	            Bundle bundle = new Bundle();

	            bundle.putString("sex", txt_sp_sex);
	            bundle.putString("riqi", txt_sp_riqi);
				bundle.putString("shijian", txt_sp_shijian);
	            intent.putExtras(bundle);
	            startActivity( intent );
		 		}
            }
        });
        
		// bannerContainer must be assigned before initBanner(), which adds the banner view to it;
		// loadAD() is called only once the listener is set.
		bannerContainer = (ViewGroup) this.findViewById(R.id.bannerContainer);
		initBanner();
		bannerView.loadAD();
    }

    @Override
    protected void onDestroy() {
        bannerView.destroy();
        super.onDestroy();
    }

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG:
			// A new Calendar gives the picker today's date as its initial value when the dialog is
			// first built.
			this.c = Calendar.getInstance();
			dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
				public void onDateSet(DatePicker dp, int year, int month,
						int dayOfMonth) {
					// DatePicker reports the month zero-based, the same as Calendar, so it is
					// passed through without adjustment.
					c.set(year, month, dayOfMonth);
					etDay.setText(formatDay(c.getTime()));
				}
			},
// month从0开始(1月为0)
					c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
							.get(Calendar.DATE)
			);
			break;
		case TIME_DIALOG:
			this.c = Calendar.getInstance();
			dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
				@Override
				public void onTimeSet(TimePicker view, int hourOfDay,
						int minute) {
			            view.setIs24HourView(true);
			            
					// Uses the same unpadded form as onCreate, e.g. 14 h 5 min becomes "14:5".
					etTime.setText( hourOfDay+ ":" + minute);
				}
			}, this.c.get(Calendar.HOUR_OF_DAY), this.c.get(Calendar.MINUTE),
					true);

			break;
		}
		return dialog;
	}

	/*
	 * 格式化日期
	 */
	public String formatDay(final Date dayTime) {
		// The pattern pads month and day to two digits, so the field always reads year-month-day
		// with hyphens.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(dayTime);
	}
	
	/**
	 * Returns true only when both fields are non-empty. Otherwise it shows one message for the
	 * first empty field, checking the date before the time.
	 */
	private boolean validate() {
	    boolean valid = false;
		String etday=this.etDay.getText().toString();
	    String ettime=this.etTime.getText().toString();
	        if (etday.equals("")){
	        	showDialog("请选择排盘日期！");
	            }else if(ettime.equals("")) {
	            	showDialog("请选择排盘时间！");
	                }else{
	                	valid = true;
	                }
	    return valid;
	}
	
    /**
     * This String overload is separate from Activity.showDialog(int). It shows an alert that can
     * only be closed through its single confirm button.
     */
    private void showDialog(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder( this );
		builder.setMessage(msg).setCancelable(false).setPositiveButton(
				"确定", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, final int id){
						return;
				}});
		AlertDialog alert = builder.create();
		alert.show();
	}
    
	BannerView bannerView;
	ViewGroup bannerContainer;

	private void initBanner() {
        // Uses APPID and BannerPosID from Constants. The listener only logs, so a failed or empty
        // load leaves the container without an ad but does not affect the form.
        bannerView = new BannerView(this, ADSize.BANNER, Constants.APPID,
        		Constants.BannerPosID);
        bannerView.setRefresh(30);
        bannerView
                .setADListener(new AbstractBannerADListener() {

                    @Override
                    public void onNoAD(int arg0) {
                        Log.i("AD_DEMO", "BannerNoAD，eCode=" + arg0);
                    }

                    @Override
                    public void onADReceiv() {
                        Log.i("AD_DEMO", "ONBannerReceive");
                    }
                });
        bannerContainer.addView(bannerView);
	}

}
