// Stand-in for AdMob's AdLoader (native ads): loadAd hands a blank NativeAd to the forNativeAd listener
// (or, with StubAds.failLoads, a LoadAdError to the AdListener) on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.stream.sportshd.cricketswitch.stubserver.StubAds;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener onLoaded;
    private final AdListener adListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener onLoaded, AdListener adListener) {
        this.onLoaded = onLoaded;
        this.adListener = adListener;
    }

    /**
     * Makes no request: a blank ad, or no fill if StubAds.failLoads is set now.
     */
    public void loadAd(AdRequest request) {
        boolean fail = StubAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else if (onLoaded != null) {
                onLoaded.onNativeAdLoaded(new NativeAd());
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(onLoaded, adListener);
        }
    }
}
