package com.bradatec;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpDump {
    static void dump(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb);
    }
    static void show(Activity a) { StringBuilder sb = new StringBuilder(); dump(a.getWindow().getDecorView(), sb); System.out.println("=== " + a.getClass().getName() + "\n" + sb); }
    @Test
    public void dumpAll() {
        Intent bz = new Intent().putExtra("riqi", "1990-03-07").putExtra("shijian", "14:25").putExtra("sex", "男");
        show(Robolectric.buildActivity(com.obvotor.bradatec.BaZiJieGuoActivity.class, bz).setup().get());
        show(Robolectric.buildActivity(com.bradatec.BaZiJieGuoActivity.class, bz).setup().get());
        Intent ly = new Intent().putExtra("riqi", "1990-03-07").putExtra("shijian", "14:25").putExtra("type", 1);
        show(Robolectric.buildActivity(LiuYaoJieGuoActivity.class, ly).setup().get());
        show(Robolectric.buildActivity(MeiHuaJieGuoActivity.class, ly).setup().get());
        Intent qm = new Intent().putExtra("riqi", "1990-03-07").putExtra("shijian", "14:25").putExtra("name", "张三").putExtra("sex", "男").putExtra("nian", "庚午").putExtra("title", "求财");
        show(Robolectric.buildActivity(QiMenJieGuoActivity.class, qm).setup().get());
        Intent fx = new Intent().putExtra("fs", "挨星替卦").putExtra("dy", "8").putExtra("sx", "0壬山丙向").putExtra("sxname", "壬山丙向").putExtra("mx", "子");
        show(Robolectric.buildActivity(FeiXingPaiPanJieGuoActivity.class, fx).setup().get());
        show(Robolectric.buildActivity(com.obvotor.bradatec.FeiXingPaiPanJieGuoActivity.class, fx).setup().get());
    }
}
