/*
 * Gathers a Qimen chart request and starts the result screen once every field passes validate().
 * The sex radio group writes txt_sp_sex directly. The date and time fields each open a new picker
 * dialog that writes zero-padded text back into etDay and etTime. When the button is pressed, the
 * handler trims every field and puts it, together with the sex and a fixed "sign" of "a", into the
 * extras bundle.
 */
package com.obvotor.bradatec;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Input screen for a Qimen chart: collects a name, a year-life value, a question, a sex, a date
 * and a time, then starts com.bradatec.QiMenJieGuoActivity.
 */
public class QiMenPaiPanActivity extends AppCompatActivity {
    private Button btnSave = null;
    private Calendar c = null;
    /**
     * Read once in onCreate; both pickers start from this moment, not from the last value chosen.
     */
    private Calendar calendar = null;
    TextView etDay, etTime;
    private static final int DATE_DIALOG = 0; //日期对话框
    private static final int TIME_DIALOG = 1;  //时间对话框
    EditText tvxm, tvnm, tvsq;
    RadioGroup sexgroup;
    /**
     * Written only by the pickers; the text views are what gets sent, not these fields.
     */
    private int mDay;
    private int mMonth;
    private int mYear;
    private int mHour;
    private int mMinute;
    private String txt_sp_xingming = null;
    private String txt_sp_shiqing = null;
    private String txt_sp_riqi = null;
    private String txt_sp_shijian = null;
    /**
     * Starts as "男" to match radioNan, whose first check below runs before the listener is
     * attached.
     */
    private String txt_sp_sex = "男";
    private String txt_sp_nianming=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qi_men_pai_pan);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitle("奇门排盘");

        //获得控件
        tvxm = (EditText) findViewById(R.id.sp_et_name);
        tvnm=(EditText)findViewById(R.id.sp_et_nianming);
        tvsq = (EditText) findViewById(R.id.sp_et_shiqing);
        etDay = (TextView) findViewById(R.id.sp_et_day);
        etTime = (TextView) findViewById(R.id.sp_et_time);
        btnSave = (Button) findViewById(R.id.sp_btn_save);
        //获得系统日期
        calendar = Calendar.getInstance();
        // 设置日期
        etDay.setText(formatDay(calendar.getTime()));
        // 设置时间
        etTime.setText(new SimpleDateFormat("HH:mm:00").format(calendar.getTime()));
        sexgroup = (RadioGroup) findViewById(R.id.Sex);
        sexgroup.check(R.id.radioNan);

        sexgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                arg0.getCheckedRadioButtonId();
                if (arg1 == R.id.radioNan) {
                    txt_sp_sex = "男";

                } else if (arg1 == R.id.radioNv) {
                    txt_sp_sex = "女";
                }
            }

        });
        //为日期框设置监听
        etDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建日期选择对话框对象，分别为当前Activity，日期点击监听器对象，年，月，日
                DatePickerDialog dpd = new DatePickerDialog(QiMenPaiPanActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view,
                                                  int year, int month, int day) {
                                mYear = year;
                                mMonth = month;
                                mDay = day;
                                // The picker month is zero-based, hence the +1, and a month or day
                                // below 10 gets a leading zero: month 2 and day 7 become "-03-07".
                                etDay.setText(mYear + "-"
                                        + (mMonth + 1 < 10 ? "0" + (mMonth + 1) : (mMonth + 1))
                                        + "-" + (mDay < 10 ? "0" + mDay : mDay));
                            }
                        }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                // 显示日期选择对话框
                dpd.show();

            }
        });
        //为时间框设置监听
        etTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建时间选择对话框对象，分别为当前Activity，时间点击监听器对象，小时，分钟，是否按24小时制显示
                TimePickerDialog tpd = new TimePickerDialog(QiMenPaiPanActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view,
                                                  int hour, int minute) {
                                mHour = hour;
                                mMinute = minute;
                                // The time gets the same padding: hour 9 and minute 5 give
                                // "09:05:00".
                                etTime.setText((mHour < 10 ? "0" + mHour : mHour) + ":"
                                        + (mMinute < 10 ? "0" + mMinute : mMinute) + ":00"
                                );
                            }
                        }, calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE), true);
                // 显示时间选择对话框
                tpd.show();

            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are read only after validate() passes; on failure nothing is sent, and
                // the dialog shown there explains the first problem.
                if (validate()) {
                    txt_sp_xingming = tvxm.getText().toString().trim();
                    txt_sp_nianming=tvnm.getText().toString().trim();
                    txt_sp_shiqing = tvsq.getText().toString().trim();
                    txt_sp_riqi = etDay.getText().toString().trim();
                    txt_sp_shijian = etTime.getText().toString().trim();
                    Intent intent = new Intent();
                    intent.setClass(QiMenPaiPanActivity.this, com.bradatec.QiMenJieGuoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", txt_sp_xingming);
                    bundle.putString("sex", txt_sp_sex);
                    bundle.putString("nian",txt_sp_nianming);
                    bundle.putString("title", txt_sp_shiqing);
                    bundle.putString("riqi", txt_sp_riqi);
                    bundle.putString("shijian", txt_sp_shijian);
                    // The fixed marker "a" is sent with every request from this screen.
                    bundle.putString("sign","a");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }


            }
        });

    }

    public String formatDay(Date date) {
        // SimpleDateFormat keeps mutable state, so building a new one on each call avoids sharing
        // it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
    //验证
    private boolean validate(){
        boolean validate=false;
        String etname = tvxm.getText().toString().trim();
        String etnian=tvnm.getText().toString().trim();
        String etshi = tvsq.getText().toString().trim();
        String etday=etDay.getText().toString();
        String ettime=etTime.getText().toString();

        // The checks run in order and stop at the first failure, so one press shows at most one
        // message. After trimming, lengths count UTF-16 chars: the name must have 2 or 3
        // characters and the year-life value exactly 2.
        if (etname.length() < 2 || etname.length() > 3) {
            showDialog("姓名不能为空，字数2-3个字！");
        } else if(etnian.length() != 2){
            showDialog("年命不能为空，字数等于2个字！");
        }else if (etshi.equals("")) {
            showDialog("请输入求测事情！");
        }else if (etday.equals("")){
            showDialog("请选择排盘日期！");
        }else if (ettime.equals("")){
            showDialog("请选择排盘时间！");
        }else {
            validate=true;
        }
        return validate;

    }
    //判断提示框
    private void showDialog(String text) {
        // Uses the support-library AlertDialog; setCancelable(false) leaves the button as the only
        // way to close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(text)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
