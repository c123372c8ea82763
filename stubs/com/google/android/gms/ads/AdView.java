// Stand-in for AdMob's banner AdView: an empty FrameLayout; loadAd reports loaded (or, with
// StubAds.failLoads, failed) to its AdListener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.stream.sportshd.cricketswitch.stubserver.StubAds;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The size is ignored; the view stays empty whatever size is set.
     */
    public void setAdSize(AdSize adSize) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        boolean fail = StubAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) return;
            if (fail) adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            else adListener.onAdLoaded();
        });
    }
}
