/*
 * Collects a date, a time, a mode and, in one mode, six spinner choices, then starts
 * LiuYaoJieGuoActivity with them in a Bundle. onCreate binds the views and fills the date and time
 * labels from the current clock. It wires a radio group whose choice sets rbid to 1, 2 or 3 and
 * shows the three gua rows only for mode 2. Tapping a label opens a managed picker dialog built in
 * onCreateDialog, which writes the picked value back into that label, while the spinner listeners
 * store each chosen item in YaoText1..6. The save button reads the labels and builds the Bundle
 * for the chosen mode, and a banner ad view is created, loaded in onCreate and destroyed in
 * onDestroy.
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

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class LiuYaoMainActivity extends AppCompatActivity {
    /**
     * Ids passed to showDialog(int) and matched in onCreateDialog; they only need to differ from
     * each other.
     */
    private static final int DATE_DIALOG = 0;
    private static final int TIME_DIALOG = 1;

    TextView etDay;
    TextView etTime;
    Spinner Spinneryao1;
    Spinner Spinneryao2;
    Spinner Spinneryao3;
    Spinner Spinneryao4;
    Spinner Spinneryao5;
    Spinner Spinneryao6;
    LinearLayout llgua1;
    LinearLayout llgua2;
    LinearLayout llgua3;
    RadioGroup typegroup;
    LinearLayout lltype1;
    LinearLayout lltype2;
    LinearLayout lltype3;

    private Button btnSave = null;
    private Calendar c = null;

    private Calendar currentcal = null;
    private String txt_sp_riqi = null;   //日期
    private String txt_sp_shijian = null;//时间
    /**
     * Selected mode, set to 1, 2 or 3 by the radio listener and branched on by the save button;
     * its default of 1 matches the radio button checked in onCreate.
     */
    private int rbid = 1;

    //爻
    private String YaoText1;
    /**
     * Together with YaoText1 above, these hold the texts picked in the six spinners, are written
     * by the SpinnerYaoN listeners and are sent only in mode 2; each stays null until its spinner
     * reports a selection.
     */
    private String YaoText2;
    private String YaoText3;
    private String YaoText4;
    private String YaoText5;
    private String YaoText6;

    /**
     * One adapter is shared by all six spinners, so the listeners can read the chosen text back
     * from it by position whichever spinner fired.
     */
    private ArrayAdapter adapter;
    ViewGroup bannerContainer;
    BannerView bv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liuyao_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitle("六爻排盘");
        lltype1 = (LinearLayout) findViewById(R.id.LLtype1);
        lltype2 = (LinearLayout) findViewById(R.id.LLtype2);
        lltype3 = (LinearLayout) findViewById(R.id.LLtype3);
        llgua1 = (LinearLayout) findViewById(R.id.yaogua1);
        llgua2 = (LinearLayout) findViewById(R.id.yaogua2);
        llgua3 = (LinearLayout) findViewById(R.id.yaogua3);
        etDay = (TextView) findViewById(R.id.sp_et_day);
        etTime = (TextView) findViewById(R.id.sp_et_time);
        btnSave = (Button) findViewById(R.id.sp_btn_save);
        typegroup = (RadioGroup) findViewById(R.id.Type);
        // This check runs before the change listener is set below, so the listener does not fire
        // for it and rbid keeps its default of 1.
        typegroup.check(R.id.radioShiJian);

        // 用当前的日期时间来初始化控件
        currentcal = Calendar.getInstance();
        etDay.setText(formatDay(currentcal.getTime()));
        // Hour and minute are joined without padding, so 9 h 5 min gives "9:5"; the time picker
        // callback writes the same form.
        etTime.setText(currentcal.get(Calendar.HOUR_OF_DAY) + ":"
                + currentcal.get(Calendar.MINUTE));

        // 点击日期控件时展示一个Dialog来让用户选择日期
        etDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showDialog(int) is the Activity's managed-dialog call that leads to
                // onCreateDialog; the showDialog(String) overload at the bottom is a separate
                // alert helper.
                showDialog(DATE_DIALOG); // 展示用户选择日期的dialog
            }
        });

        // 点击时间控件时展示一个Dialog来让用户选择时间
        etTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(TIME_DIALOG); // 展示用户选择时间的dialog
            }
        });
        //开始设置six爻
        Spinneryao1 = (Spinner) findViewById(R.id.spinnerChuGua);
        Spinneryao2 = (Spinner) findViewById(R.id.spinnerErGua);
        Spinneryao3 = (Spinner) findViewById(R.id.spinnerSanGua);
        Spinneryao4 = (Spinner) findViewById(R.id.spinnerSiGua);
        Spinneryao5 = (Spinner) findViewById(R.id.spinnerWuGua);
        Spinneryao6 = (Spinner) findViewById(R.id.spinnerLiuGua);
        // 适配器
        adapter = ArrayAdapter.createFromResource(this, R.array.yao_array, android.R.layout.simple_spinner_item);
        // 设置样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 加载适配器
        Spinneryao1.setAdapter(adapter);
        Spinneryao2.setAdapter(adapter);
        Spinneryao3.setAdapter(adapter);
        Spinneryao4.setAdapter(adapter);
        Spinneryao5.setAdapter(adapter);
        Spinneryao6.setAdapter(adapter);

        // Each spinner gets its own listener class so that its pick lands in the matching YaoText
        // field.
        Spinneryao1.setOnItemSelectedListener(new SpinnerYao1SelectedListener());
        Spinneryao2.setOnItemSelectedListener(new SpinnerYao2SelectedListener());
        Spinneryao3.setOnItemSelectedListener(new SpinnerYao3SelectedListener());
        Spinneryao4.setOnItemSelectedListener(new SpinnerYao4SelectedListener());
        Spinneryao5.setOnItemSelectedListener(new SpinnerYao5SelectedListener());
        Spinneryao6.setOnItemSelectedListener(new SpinnerYao6SelectedListener());

        typegroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                group.getCheckedRadioButtonId();
                // Both type layouts stay visible in every mode; only the three gua rows change,
                // shown for mode 2 and hidden for modes 1 and 3.
                if (checkedId == R.id.radioShiJian) {
                    rbid = 1;
                    lltype1.setVisibility(View.VISIBLE);
                    lltype2.setVisibility(View.VISIBLE);
                    llgua1.setVisibility(View.GONE);
                    llgua2.setVisibility(View.GONE);
                    llgua3.setVisibility(View.GONE);
                } else if (checkedId == R.id.radioSheDing) {
                    rbid = 2;
                    lltype1.setVisibility(View.VISIBLE);
                    lltype2.setVisibility(View.VISIBLE);
                    llgua1.setVisibility(View.VISIBLE);
                    llgua2.setVisibility(View.VISIBLE);
                    llgua3.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.radioSuiJi) {
                    rbid = 3;
                    lltype1.setVisibility(View.VISIBLE);
                    lltype2.setVisibility(View.VISIBLE);
                    llgua1.setVisibility(View.GONE);
                    llgua2.setVisibility(View.GONE);
                    llgua3.setVisibility(View.GONE);
                }
            }
        });
        //根据排盘选项的不同选择不同的按钮事件
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //时间
                if (rbid == 1) {
                    // validate() shows an alert and returns false when either label is empty, so
                    // in that case no activity is started.
                    if (validate()) {
                        txt_sp_riqi = etDay.getText().toString().trim();
                        txt_sp_shijian = etTime.getText().toString().trim();
                        Intent intent = new Intent();
                        intent.setClass(LiuYaoMainActivity.this, LiuYaoJieGuoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("riqi", txt_sp_riqi);
                        bundle.putString("shijian", txt_sp_shijian);
                        bundle.putInt("type", 1);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }//设定
                else if (rbid == 2) {
                    if (validate()) {
                        txt_sp_riqi = etDay.getText().toString().trim();
                        txt_sp_shijian = etTime.getText().toString().trim();
                        Intent intent = new Intent();
                        intent.setClass(LiuYaoMainActivity.this, LiuYaoJieGuoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("riqi", txt_sp_riqi);
                        bundle.putString("shijian", txt_sp_shijian);
                        bundle.putInt("type", 2);
                        // Any of these may still be null if its spinner never reported a
                        // selection; they go into the Bundle as they are.
                        bundle.putString("Yao1", YaoText1);
                        bundle.putString("Yao2", YaoText2);
                        bundle.putString("Yao3", YaoText3);
                        bundle.putString("Yao4", YaoText4);
                        bundle.putString("Yao5", YaoText5);
                        bundle.putString("Yao6", YaoText6);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }//随机
                else if (rbid == 3) {
                    // Mode 3 skips validate() and sends only the date, time and type, the same as
                    // mode 1 apart from the type value.
                    txt_sp_riqi = etDay.getText().toString().trim();
                    txt_sp_shijian = etTime.getText().toString().trim();
                    Intent intent = new Intent();
                    intent.setClass(LiuYaoMainActivity.this, LiuYaoJieGuoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("riqi", txt_sp_riqi);
                    bundle.putString("shijian", txt_sp_shijian);
                    bundle.putInt("type", 3);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        //广告
        bannerContainer = (ViewGroup) this.findViewById(R.id.bannerContainer);
        // initBanner needs bannerContainer looked up first, and loadAD needs bv, which initBanner
        // creates.
        initBanner();
        bv.loadAD();
    }

    /**
     * 以编程方式创建BannerView
     */
    private void initBanner() {
        // The view is added to bannerContainer at the end of this method, so the container must
        // already be set; the listener only logs whether an ad arrived or, when none did, the
        // error code.
        this.bv = new BannerView(this, ADSize.BANNER, "YOUR_APP_ID", "YOUR_BANNER_POS_ID");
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
    }

    //随机显示阴阳爻图片
    public void randomQian(ImageView iv) {
        // A new Random is made per call; generated keeps the values already drawn, so each pass of
        // the loop must draw one not used before.
        Random rng = new Random();
        List<Integer> generated = new ArrayList<Integer>();
        for (int i = 0; i < 2; i++) {
            Integer next;
            do {
                // With only 0 and 1 possible, the first pass takes either value and the second
                // must take the other, so the image left on iv is the opposite of the first draw:
                // a first draw of 1 (yin) leaves qians1[0], yang.
                next = rng.nextInt(2);
            } while (generated.contains(next));
            generated.add(next);
            iv.setImageResource(qians1[next]);
        }
    }

    /**
     * Index 0 is yang and 1 is yin; randomQian indexes this array with values from nextInt(2).
     */
    private static int[] qians1 = {R.drawable.yang, R.drawable.yin};

    @Override
    protected void onDestroy() {
        // bv is assigned in onCreate through initBanner, so it is non-null here once onCreate has
        // completed.
        bv.destroy();
        super.onDestroy();
    }

    private void showMessageBox(String title, String msg) {
        // Any exception while building or showing the dialog is caught and dropped, so a failed
        // alert does not end the activity.
        try {

            new AlertDialog.Builder(LiuYaoMainActivity.this).setTitle(title)
                    .setMessage(msg).create().show();
        } catch (Exception e) {
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Android calls this once per id for dialogs opened with showDialog(int) and reuses the
        // result, so each picker's starting value comes from the clock at its first opening; an
        // unmatched id returns null.
        Dialog dialog = null;
        switch (id) {
            case DATE_DIALOG:
                c = Calendar.getInstance();
                dialog = new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker dp, int year,
                                                  int month, int dayOfMonth) {

                                // 修改日历控件的年，月，日
                                // 这里的month变化范围为0-11
                                c.set(year, month, dayOfMonth);
                                etDay.setText(formatDay(c.getTime()));
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                        .get(Calendar.DAY_OF_MONTH));
                break;
            case TIME_DIALOG:
                c = Calendar.getInstance();
                dialog = new TimePickerDialog(this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view,
                                                  int hourOfDay, int minute) {
                                // 设置24小时制
                                view.setIs24HourView(true);
                                // Written in the same unpadded hour:minute form as onCreate, so
                                // the label reads alike whichever way it was set.
                                etTime.setText(hourOfDay + ":" + minute);
                            }
                        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
                        true);
                break;
        }
        return dialog;
    }

    // 格式化日期
    public String formatDay(Date date) {
        // The pattern gives a four-digit year and zero-padded two-digit month and day joined by
        // dashes; a new formatter is made on each call rather than kept in a field.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    class SpinnerYao6SelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Stores the chosen item text for the sixth line; the five classes below differ only
            // in which YaoText field they write.
            YaoText6 = (String) adapter.getItem(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    class SpinnerYao5SelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            YaoText5 = (String) adapter.getItem(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    class SpinnerYao4SelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            YaoText4 = (String) adapter.getItem(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    class SpinnerYao3SelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            YaoText3 = (String) adapter.getItem(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    class SpinnerYao2SelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            YaoText2 = (String) adapter.getItem(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    class SpinnerYao1SelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            YaoText1 = (String) adapter.getItem(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Returns true only when both labels hold text; otherwise it shows one alert for the first
     * empty label, checking date before time, and returns false.
     */
    private boolean validate() {
        boolean flag = false;
        String etday = etDay.getText().toString();
        String ettime = etTime.getText().toString();
        if (etday.equals("")) {
            showDialog("请选择排盘日期！");
        } else if (ettime.equals("")) {
            showDialog("请选择排盘时间！");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * The alert cannot be closed by back or outside taps, only by its single button, whose handler
     * is empty because pressing the button already dismisses the dialog.
     */
    private void showDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
