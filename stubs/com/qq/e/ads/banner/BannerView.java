// Stand-in for the Tencent banner-ad SDK (an ad service that is not rebuilt here): an empty view that
// the screens add to their container; with no ad network, every load reports that there is no ad.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    /** Reported to onNoAD: this build has no ad network to ask. */
    public static final int NO_AD_NETWORK = 1;

    private AbstractBannerADListener listener;

    /**
     * This stub ignores appId and posId, which the real SDK uses to request ads.
     */
    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    /** The refresh interval in seconds; with no ads there is nothing to refresh. */
    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) {
            listener.onNoAD(NO_AD_NETWORK);
        }
    }

    /** Releases the banner when its screen is destroyed: no listener hears from it again. */
    public void destroy() {
        listener = null;
    }
}
