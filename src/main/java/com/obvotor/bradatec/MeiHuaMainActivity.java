/*
 * Collects a divination request in one of four modes and hands it to MeiHuaJieGuoActivity. A radio
 * group sets rbid to a value from 1 to 4 and shows the matching input row: lltype2 with three
 * spinners for mode 2, or lltype3 with two number fields for mode 3. Spinner listeners keep the
 * latest chosen texts in SGText, XGText and DYText, and the date and time pickers rewrite etDay
 * and etTime. When the button is pressed, the handler checks the input that the mode needs. It
 * then puts the date text, the time text, a "type" int equal to rbid and any mode-specific strings
 * into the extras bundle.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MeiHuaMainActivity extends AppCompatActivity {

    private Button btnSave = null;
    /**
     * Rebuilt inside onCreateDialog each time a picker dialog is created; the date listener sets
     * its year, month and day and then formats it into etDay.
     */
    private Calendar c = null;
    /**
     * Captured once in onCreate and used only to fill in the starting date and time text.
     */
    private Calendar currentcal = null;
    TextView etDay, etTime;
    private static final int DATE_DIALOG = 0;  //日期对话框
    private static final int TIME_DIALOG = 1;  //时间对话框
    RadioGroup typegroup;

    private String txt_sp_riqi = null;
    private String txt_sp_shijian = null;
    Spinner SpinnerSG, SpinnerXG, SpinnerDY;
    LinearLayout lltype2, lltype3;
    EditText edtSG, edtXG;
    private int rbid = 1;
    /**
     * adapter backs both the upper and the lower spinner with gua_array, so the listeners for both
     * read from it; adapter1 backs only the moving-line spinner.
     */
    private ArrayAdapter adapter;
    private ArrayAdapter adapter1;
    /**
     * These hold the last spinner choices and the trimmed mode-3 numbers; each spinner text stays
     * null until its spinner reports a selection.
     */
    String XGText, SGText, DYText, SGshutext, XGshutext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mei_hua_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitle("梅花排盘");

        lltype2 = (LinearLayout) findViewById(R.id.LLtype2);
        lltype3 = (LinearLayout) findViewById(R.id.LLtype3);

        SpinnerSG = (Spinner) findViewById(R.id.spinnerShangGua);
        SpinnerXG = (Spinner) findViewById(R.id.spinnerXiaGua);
        SpinnerDY = (Spinner) findViewById(R.id.spinnerDongYao);
        adapter = ArrayAdapter.createFromResource(this, R.array.gua_array, android.R.layout.simple_spinner_item);
        adapter1 = ArrayAdapter.createFromResource(this, R.array.dongyao_array, android.R.layout.simple_spinner_item);
        adapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter1
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SpinnerSG.setAdapter(adapter);
        SpinnerXG.setAdapter(adapter);
        SpinnerDY.setAdapter(adapter1);
        SpinnerSG.setOnItemSelectedListener(new SpinnerSGSelectedListener());
        SpinnerXG.setOnItemSelectedListener(new SpinnerXGSelectedListener());
        SpinnerDY.setOnItemSelectedListener(new SpinnerDYSelectedListener());

        // Both optional rows start hidden to match mode 1, which belongs to the button checked by
        // default.
        lltype2.setVisibility(View.GONE);
        lltype3.setVisibility(View.GONE);

        edtSG = (EditText) findViewById(R.id.ShuShangGua);
        edtXG = (EditText) findViewById(R.id.ShuXiaGua);

        //获得控件
        etDay = (TextView) findViewById(R.id.sp_et_day);
        etTime = (TextView) findViewById(R.id.sp_et_time);
        btnSave = (Button) findViewById(R.id.sp_btn_save);
        typegroup = (RadioGroup)findViewById(R.id.Type);
        // This check runs before the change listener is attached below, so the listener does not
        // fire; rbid keeps its starting value of 1, which matches this button.
        typegroup.check(R.id.radioShiJian);

        //获得系统日期
        currentcal = Calendar.getInstance();
        // 设置日期
        etDay.setText(formatDay(currentcal.getTime()));
        // 设置时间
        etTime.setText(currentcal.get(Calendar.HOUR_OF_DAY) + ":" + currentcal.get(Calendar.MINUTE));

        //为日期框设置监听
        etDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activity.showDialog(int) with an id is routed to onCreateDialog below; the
                // String overload further down is a different method that shows an alert.
                showDialog(DATE_DIALOG);

            }
        });

        //为时间框设置监听
        etTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(TIME_DIALOG);
            }
        });

        //菜单选择
        typegroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                arg0.getCheckedRadioButtonId();
                // Each branch sets rbid and the row visibility together; modes 1 and 4 need no
                // extra input, so both rows are hidden for them.
                if (arg1 == R.id.radioShiJian) {
                    rbid = 1;
                    lltype2.setVisibility(View.GONE);
                    lltype3.setVisibility(View.GONE);

                } else if (arg1 == R.id.radioSheDing) {
                    rbid = 2;
                    lltype2.setVisibility(View.VISIBLE);
                    lltype3.setVisibility(View.GONE);
                } else if (arg1 == R.id.radioBaoShu) {
                    rbid = 3;
                    lltype2.setVisibility(View.GONE);
                    lltype3.setVisibility(View.VISIBLE);

                } else if (arg1 == R.id.radioSuiJi) {
                    rbid = 4;
                    lltype2.setVisibility(View.GONE);
                    lltype3.setVisibility(View.GONE);
                }
            }

        });


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //时间起课
                if (rbid==1){
                    if (validate()) {
                        txt_sp_riqi = etDay.getText().toString().trim();
                        txt_sp_shijian = etTime.getText().toString().trim();
                        Intent intent = new Intent();
                        intent.setClass(MeiHuaMainActivity.this, MeiHuaJieGuoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("riqi", txt_sp_riqi);
                        bundle.putString("shijian", txt_sp_shijian);
                        bundle.putInt("type",1);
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
                    bundle.putString("shanggua2", SGText);
                    bundle.putString("xiagua2", XGText);
                    bundle.putString("dongyao2",DYText);
                    bundle.putInt("type",2);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                else if (rbid==3){
                    if (validate()) {
                        txt_sp_riqi = etDay.getText().toString().trim();
                        txt_sp_shijian = etTime.getText().toString().trim();
                        // Date and time are checked first, and then both numbers, which are
                        // passed on trimmed.
                        if (validateNum()) {
                            SGshutext = edtSG.getText().toString().trim();
                            XGshutext = edtXG.getText().toString().trim();

                            Intent intent = new Intent();
                            intent.setClass(MeiHuaMainActivity.this, MeiHuaJieGuoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("riqi", txt_sp_riqi);
                            bundle.putString("shijian", txt_sp_shijian);
                            bundle.putString("shanggua3", SGshutext);
                            bundle.putString("xiagua3", XGshutext);

                            bundle.putInt("type",3);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }

                }
                else if (rbid==4){
                    txt_sp_riqi = etDay.getText().toString().trim();
                    txt_sp_shijian = etTime.getText().toString().trim();
                    Intent intent = new Intent();
                    intent.setClass(MeiHuaMainActivity.this, MeiHuaJieGuoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("riqi", txt_sp_riqi);
                    bundle.putString("shijian", txt_sp_shijian);

                    bundle.putInt("type",4);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //AlertDialog.Builder Message
    private void showMessageBox(String strTitle, String strMsg) {
        try {
            new AlertDialog.Builder(this)
                    .setTitle(strTitle)
                    .setMessage(strMsg)
                    .create().show();

        } catch (Exception e) {
        }

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case DATE_DIALOG:
                //获得日历实例
                c = Calendar.getInstance();
                dialog = new DatePickerDialog(
                        this,
                        new DatePickerDialog.OnDateSetListener() {        //选择监听
                            @Override
                            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                                // The picker reports the month zero-based, and Calendar.set also
                                // takes it zero-based, so no adjustment is needed before
                                // formatting.
                                c.set(year, month, dayOfMonth);
                                etDay.setText(formatDay(c.getTime()));
                            }
                        },
                        c.get(Calendar.YEAR),                //传入年份
                        c.get(Calendar.MONTH),                //传入月份
                        c.get(Calendar.DAY_OF_MONTH));        //传入天数

                break;
            case TIME_DIALOG:
                c = Calendar.getInstance();
                dialog = new TimePickerDialog(
                        this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                view.setIs24HourView(true);
                                // This text is unpadded like the text set in onCreate, so hour 14
                                // and minute 3 show as "14:3".
                                etTime.setText(hourOfDay + ":" + minute);
                            }
                        },
                        c.get(Calendar.HOUR_OF_DAY),
                        c.get(Calendar.MINUTE),
                        true);

                break;
        }
        // Returns null for any id other than the two constants.
        return dialog;
    }

    public String formatDay(Date date) {
        // A new formatter is built on each call; it yields year-month-day with a two-digit month
        // and day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    //验证数字
    private boolean validateNum() {
        boolean num = false;
        // Up to nine digits each, so that the numbers and their sum fit in an int.
        String etsg = edtSG.getText().toString().trim();
        String etxg = edtXG.getText().toString().trim();
        // String.matches requires the whole trimmed text to match. "0" passes, while "12a", "" and
        // a ten-digit number fail, and the prompt shown is for the first field that fails.
        if (!etsg.matches("\\d{1,9}")) {
            showDialog("请输入第一个数！");
        } else if (!etxg.matches("\\d{1,9}")) {
            showDialog("请输入第二个数！");
        } else {
            num = true;
        }
        return num;

    }
    //验证
    private boolean validate() {
        boolean validate = false;
        String etday = etDay.getText().toString();
        String ettime = etTime.getText().toString();
        // Compares the untrimmed text with the empty string; the first empty field decides the
        // message, and the second field is not checked.
        if (etday.equals("")) {
            showDialog("请选择排盘日期！");
        } else if (ettime.equals("")) {
            showDialog("请选择排盘时间！");
        } else {
            validate = true;
        }
        return validate;
    }

    //判断提示框
    private void showDialog(String text) {
        // Uses the framework AlertDialog and cannot be cancelled by back or an outside touch; the
        // button only dismisses it, because the caller has already returned false.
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

    class SpinnerSGSelectedListener implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the shared gua_array adapter, so the stored text is the chosen
            // entry itself.
            SGText = (String) adapter.getItem(position);

        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    class SpinnerXGSelectedListener implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            XGText = (String) adapter.getItem(position);

        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    class SpinnerDYSelectedListener implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Reads from adapter1, the dongyao_array list, unlike the two trigram spinners.
            DYText = (String) adapter1.getItem(position);

        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

}
