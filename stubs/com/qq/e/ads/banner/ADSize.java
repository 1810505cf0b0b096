// Stand-in for the Tencent banner-ad SDK (an ad service that is not rebuilt here): the banner sizes the screens ask for.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
