/*
 * Shows the about page full screen and without a title bar, and puts a banner ad view into the
 * layout's banner container. The banner loads as soon as the page is created, and it is destroyed
 * when the activity is destroyed.
 */
package com.bradatec;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.obvotor.bradatec.R;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;

/**
 * 关于我们: shows the about text from the layout, with the banner below it.
 */
public class AboutActivity extends Activity {
	BannerView bv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds content;
		// otherwise it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//不要标题
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.about);

		// 设置banner广告
		ViewGroup bannerContainer = (ViewGroup) this.findViewById(R.id.bannerContainer);
		bv = new BannerView(this, ADSize.BANNER, "YOUR_APP_ID", "YOUR_BANNER_POS_ID");
		bv.setRefresh(30);
		bv.setADListener(new AbstractBannerADListener() {
			@Override
			public void onNoAD(int arg0) {
				// A failed load is only logged with its error code.
				Log.i("AD_DEMO", "BannerNoAD，eCode=" + arg0);
			}
			@Override
			public void onADReceiv() {
				Log.i("AD_DEMO", "ONBannerReceive");
			}
		});
		bannerContainer.addView(bv);
		bv.loadAD();
	}

	@Override
	protected void onDestroy() {
		// bv is always set in onCreate. It is released before the superclass tears the activity
		// down.
		bv.destroy();
		super.onDestroy();
	}
}
