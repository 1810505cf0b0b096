/*
 * Front screen of a six-line casting tool that collects a date, a time, a casting mode and, in one
 * mode, six spinner choices, then opens LiuYaoJieGuoActivity with them in a Bundle. onCreate wires
 * every view and listener. The radio group sets rbid and toggles the layouts. The save button
 * reads rbid, runs validate for modes 1 and 2, and starts the result screen. The date and time
 * fields open managed dialogs built in onCreateDialog. Spinner listeners copy each choice into
 * YaoText1..YaoText6, which mode 2 sends on.
 */
package com.bradatec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds its UI state in fields that the anonymous listeners read and write on the main thread, so
 * the order of user actions decides what the save button sends.
 */
public class LiuYaoMainActivity extends Activity {
	private static final String TAG = "TestSensorActivity";
	// 阳爻、阴爻图片
	private static int[] qians1 = { R.drawable.yang, R.drawable.yin };
	private static final int SENSOR_SHAKE = 10;
	private static final int SENSOR_STOP = 5;
	private Button btnSave = null;
	private Button btnGuanYu = null;
	private Button btnYingYong = null;
	private Button btnUpdate = null;
	/**
	 * Shared by both picker dialogs; onCreateDialog resets it, and the date listener writes the
	 * chosen day into it before formatting.
	 */
	private Calendar c = null;
	private Calendar currentcal = null;
	private String txt_sp_riqi = null;
	private String txt_sp_shijian = null;
	private int qianssize1 = qians1.length;
	private ImageView iv_qian11 = null;
	private ImageView iv_qian21 = null;
	private ImageView iv_qian31 = null;
	private AnimationDrawable animationDrawable11;
	private AnimationDrawable animationDrawable21;
	private AnimationDrawable animationDrawable31;
	private static final int DATE_DIALOG = 0;
	private static final int TIME_DIALOG = 1;
	/**
	 * Casting mode sent as "type": 1, 2 or 3, matching the radioShiJian, radioSheDing and
	 * radioSuiJi buttons; it starts at 1 because that button is checked in onCreate.
	 */
	private int rbid = 1;
	RadioGroup typegroup;
	LinearLayout lltype1;
	LinearLayout lltype2;
	LinearLayout lltype3;
	LinearLayout llgua1;
	LinearLayout llgua2;
	LinearLayout llgua3;
	TextView etDay;
	TextView etTime;

	Spinner Spinneryao1;
	private String YaoText1;
	Spinner Spinneryao2;
	private String YaoText2;
	Spinner Spinneryao3;
	private String YaoText3;
	Spinner Spinneryao4;
	private String YaoText4;
	Spinner Spinneryao5;
	private String YaoText5;
	Spinner Spinneryao6;
	private String YaoText6;
	private ArrayAdapter adapter;

	private ImageView[] imageViews = null;
	private ImageView imageView = null;
	private ViewPager advPager = null;
	private AtomicInteger what = new AtomicInteger(0);
	private boolean isContinue = true;
	BannerView bv;
	ViewGroup bannerContainer;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the platform throws, so this
		// order has to stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.liuyaomain);

		// 这里需要传递您的appId和广告条的posId
		ViewGroup bannerContainer = (ViewGroup) this
				.findViewById(R.id.bannerContainer);
		// The banner view is added to bannerContainer from the layout and loaded at once; its
		// listener only logs the no-ad error code or receipt.
		bv = new BannerView(this, ADSize.BANNER, "YOUR_APP_ID",
				"YOUR_POS_ID");
		//设置广告轮播时间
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
		// Only after the view is in the container does loadAD show the ad when it arrives.
		bannerContainer.addView(bv);
		/* 发起广告请求，收到广告后会展示在容器上 */
		bv.loadAD();
		lltype1 = (LinearLayout) this.findViewById(R.id.LLtype1);
		lltype2 = (LinearLayout) this.findViewById(R.id.LLtype2);
		lltype3 = (LinearLayout) this.findViewById(R.id.LLtype3);
		llgua1 = (LinearLayout) this.findViewById(R.id.yaogua1);
		llgua2 = (LinearLayout) this.findViewById(R.id.yaogua2);
		llgua3 = (LinearLayout) this.findViewById(R.id.yaogua3);
		etDay = (TextView)this.findViewById(R.id.sp_et_day);
		etTime = (TextView)this.findViewById(R.id.sp_et_time);
		btnSave = (Button) this.findViewById(R.id.sp_btn_save);
		typegroup = (RadioGroup) this.findViewById(R.id.Type);

		// The check happens before the change listener is attached, so it does not fire and the
		// layouts keep their XML visibility while rbid keeps its initial value of 1.
		typegroup.check(R.id.radioShiJian);
		
		currentcal=Calendar.getInstance();
		etDay.setText(formatDay(currentcal.getTime()));
		// Fields are not zero-padded, so 14:05 shows as "14:5", the same "H:m" form that onTimeSet
		// writes later.
		etTime.setText(currentcal.get(Calendar.HOUR_OF_DAY)+":"+currentcal.get(Calendar.MINUTE));
		
		etDay.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG);
			}
		});
		
		etTime.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
				showDialog(TIME_DIALOG);
			}
		});
		
		Spinneryao1 = (Spinner) findViewById(R.id.spinnerChuGua);
		Spinneryao2 = (Spinner) findViewById(R.id.spinnerErGua);
		Spinneryao3 = (Spinner) findViewById(R.id.spinnerSanGua);
		Spinneryao4 = (Spinner) findViewById(R.id.spinnerSiGua);
		Spinneryao5 = (Spinner) findViewById(R.id.spinnerWuGua);
		Spinneryao6 = (Spinner) findViewById(R.id.spinnerLiuGua);
		// One adapter serves all six spinners, so each listener can read its text through
		// adapter.getItem(position) rather than from the spinner that fired.
		adapter = ArrayAdapter.createFromResource(this, R.array.yao_array,
				android.R.layout.simple_spinner_item);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // 设置下拉列表的风格

		Spinneryao1.setAdapter(adapter);
		Spinneryao2.setAdapter(adapter);
		Spinneryao3.setAdapter(adapter);
		Spinneryao4.setAdapter(adapter);
		Spinneryao5.setAdapter(adapter);
		Spinneryao6.setAdapter(adapter);
		// 添加Spinner事件监听
		Spinneryao1.setOnItemSelectedListener(new SpinnerYao1SelectedListener());
		Spinneryao2.setOnItemSelectedListener(new SpinnerYao2SelectedListener());
		Spinneryao3.setOnItemSelectedListener(new SpinnerYao3SelectedListener());
		Spinneryao4.setOnItemSelectedListener(new SpinnerYao4SelectedListener());
		Spinneryao5.setOnItemSelectedListener(new SpinnerYao5SelectedListener());
		Spinneryao6.setOnItemSelectedListener(new SpinnerYao6SelectedListener());


		// 用户选择排盘 即布局改变
		typegroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						group.getCheckedRadioButtonId();
						// Each branch sets visibility for all six layouts, so switching modes
						// never leaves stale sections; only mode 2 shows the three yaogua layouts
						// that hold the spinners.
						if (checkedId == R.id.radioShiJian) {
							rbid = 1;
							lltype1.setVisibility(android.view.View.VISIBLE);
							lltype2.setVisibility(android.view.View.VISIBLE);
							lltype3.setVisibility(android.view.View.GONE);
							llgua1.setVisibility(android.view.View.GONE);
							llgua2.setVisibility(android.view.View.GONE);
							llgua3.setVisibility(android.view.View.GONE);
						} else if (checkedId == R.id.radioSheDing) {
							rbid = 2;
							lltype1.setVisibility(android.view.View.VISIBLE);
							lltype2.setVisibility(android.view.View.VISIBLE);
							lltype3.setVisibility(android.view.View.GONE);
							llgua1.setVisibility(android.view.View.VISIBLE);
							llgua2.setVisibility(android.view.View.VISIBLE);
							llgua3.setVisibility(android.view.View.VISIBLE);
						} else if (checkedId == R.id.radioSuiJi) {
							rbid = 3;
							lltype1.setVisibility(android.view.View.VISIBLE);
							lltype2.setVisibility(android.view.View.VISIBLE);
							lltype3.setVisibility(android.view.View.GONE);
							llgua1.setVisibility(android.view.View.GONE);
							llgua2.setVisibility(android.view.View.GONE);
							llgua3.setVisibility(android.view.View.GONE);
						}
					}
				});

		// Each branch builds a new Intent with "riqi", "shijian" and "type"; mode 2 adds keys Yao1
		// to Yao6, which may be null if a spinner's listener has not run.
		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (rbid == 1) {
					// On failure validate has already shown a message, so nothing is started.
					if(validate()){
						txt_sp_riqi=etDay.getText().toString().trim();
						txt_sp_shijian=etTime.getText().toString().trim();
						Intent intent = new Intent();
						intent.setClass(LiuYaoMainActivity.this, LiuYaoJieGuoActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("riqi", txt_sp_riqi);
						bundle.putString("shijian", txt_sp_shijian);
						bundle.putInt("type", 1);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				} else if (rbid == 2) {
					if(validate()){
						txt_sp_riqi=etDay.getText().toString().trim();
						txt_sp_shijian=etTime.getText().toString().trim();
						Intent intent = new Intent();
						intent.setClass(LiuYaoMainActivity.this, LiuYaoJieGuoActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("riqi", txt_sp_riqi);
						bundle.putString("shijian", txt_sp_shijian);
						bundle.putInt("type", 2);
						bundle.putString("Yao1", YaoText1);
						bundle.putString("Yao2", YaoText2);
						bundle.putString("Yao3", YaoText3);
						bundle.putString("Yao4", YaoText4);
						bundle.putString("Yao5", YaoText5);
						bundle.putString("Yao6", YaoText6);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				} else if (rbid == 3) {
					txt_sp_riqi=etDay.getText().toString().trim();
					txt_sp_shijian=etTime.getText().toString().trim();
					Intent intent = new Intent();
					intent.setClass(LiuYaoMainActivity.this,
							LiuYaoJieGuoActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("riqi", txt_sp_riqi);
					bundle.putString("shijian", txt_sp_shijian);
					bundle.putInt("type", 3);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
		/** 获取传感器管理服务 */
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
	}

	/**
	 * Draws from {0, 1} without repeats: the first pass picks either index, and the second must
	 * pick the other one, since the do-while rejects a value already drawn. The ImageView is set
	 * on both passes, so it ends on qians1[1 - first]; for example, a first draw of 0 leaves the
	 * yin drawable showing.
	 */
	public void randomQian(ImageView iv) {
		Random rng = new Random();
		List<Integer> generated = new ArrayList<Integer>();

		for (int i = 0; i < 2; i++) {
			Integer next;
			do
				next = rng.nextInt(2);
			while (generated.contains(next));

			generated.add(next);
			iv.setImageResource(qians1[next]);
		}
	}

	private SensorManager sensorManager;
	private Vibrator vibrator;

	@Override
	protected void onDestroy() {
		// The banner is released before super.onDestroy so the ad view is torn down while the
		// activity is still valid.
		bv.destroy();
		super.onDestroy();
	}

	/**
	 * Any exception from building or showing the dialog is caught and dropped, so the call fails
	 * silently with no message shown.
	 */
	private void showMessageBox(String sTitle, String sMessage) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			AlertDialog dlg = builder.setTitle(sTitle).setMessage(sMessage)
					.create();
			dlg.show();
		} catch (Exception er) {

		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Called by Activity.showDialog(int) only the first time each id is shown; the dialog is
		// then cached and reused, so its start values come from when it was first opened. Unknown
		// ids return null.
		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG:
			// The dialog opens on today's date; month stays zero-based as Calendar and
			// DatePickerDialog both expect.
			c=Calendar.getInstance();
			dialog=new DatePickerDialog(
					this,
					new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker datePicker, int year,
								int month, int dayOfMonth) {
							// Year, month and day are set together, so the hour and minute from
							// getInstance are kept but do not reach the formatted day string.
							c.set(year, month, dayOfMonth);
							etDay.setText(formatDay(c.getTime()));
						}
					}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			break;
		case TIME_DIALOG:
			// The last argument asks for a 24-hour picker, matching the hourOfDay value written
			// into etTime.
			c=Calendar.getInstance();
			dialog=new TimePickerDialog(
					this,
					new TimePickerDialog.OnTimeSetListener() {					
						@Override
						public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
							view.setIs24HourView(true);
							etTime.setText(hourOfDay + ":" + minute);
						}
					}, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),true);
			break;
		}
		return dialog;
	}
	
	/**
	 * A new formatter is made on each call, giving a four-digit year with a two-digit month and
	 * day in the default locale and time zone.
	 */
	public String formatDay(Date date){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}
	
	/**
	 * The date is checked before the time, so when both are empty only the date message appears;
	 * text is not trimmed here, so a lone space passes.
	 */
	private boolean validate() {
		boolean successFlag=false;
		String etday=etDay.getText().toString();
		String ettime=etTime.getText().toString();
		if(etday.equals("")){
			showDialog("请选择排盘日期！");
		}else if(ettime.equals("")){
			showDialog("请选择排盘时间！");
		}else{
			successFlag=true;
		}
		return successFlag;
	}
	
	/**
	 * An overload of Activity.showDialog taking a String; it shows a plain alert that cannot be
	 * dismissed by back, only by its one button, whose handler does nothing beyond closing.
	 */
	private void showDialog(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(msg).setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * 定义内部类，Spinner被选中时候的响应操作
	 * 
	 */
	class SpinnerYao1SelectedListener implements AdapterView.OnItemSelectedListener {

		/**
		 * The six listener classes differ only in which YaoText field they write; the field keeps
		 * its last value until another item is picked.
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// The adapter is built from a string array resource, so each item casts to String.
			YaoText1 = (String) adapter.getItem(position);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	class SpinnerYao2SelectedListener implements AdapterView.OnItemSelectedListener {

		/**
		 * Writes YaoText2, which mode 2 sends as "Yao2".
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			YaoText2 = (String) adapter.getItem(position);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	class SpinnerYao3SelectedListener implements AdapterView.OnItemSelectedListener {

		/**
		 * Writes YaoText3, sent as "Yao3".
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			YaoText3 = (String) adapter.getItem(position);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	class SpinnerYao4SelectedListener implements AdapterView.OnItemSelectedListener {

		/**
		 * Writes YaoText4, sent as "Yao4".
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			YaoText4 = (String) adapter.getItem(position);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	class SpinnerYao5SelectedListener implements AdapterView.OnItemSelectedListener {

		/**
		 * Writes YaoText5, sent as "Yao5".
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			YaoText5 = (String) adapter.getItem(position);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	class SpinnerYao6SelectedListener implements AdapterView.OnItemSelectedListener {

		/**
		 * Writes YaoText6, sent as "Yao6"; onNothingSelected is empty, so a cleared spinner keeps
		 * the last text.
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			YaoText6 = (String) adapter.getItem(position);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}
	
}
