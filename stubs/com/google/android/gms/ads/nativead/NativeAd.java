// Stand-in for AdMob's NativeAd: a blank ad.
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
