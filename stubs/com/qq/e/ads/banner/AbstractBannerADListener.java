// Stand-in for the Tencent banner-ad SDK (an ad service that is not rebuilt here): the callbacks a banner reports to.
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {

    /** No ad could be had; the code says why. */
    public abstract void onNoAD(int errorCode);

    public abstract void onADReceiv();
}
