// Stand-in for StartApp's Banner: an empty FrameLayout; loadAd reports received (or, with
// StubAds.failLoads, failed) to its BannerListener on the main looper.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.stream.sportshd.cricketswitch.stubserver.StubAds;

public class Banner extends FrameLayout {
    /**
     * The listener never gets onImpression or onClick here.
     */
    private BannerListener listener;

    public Banner(Activity activity) {
        super(activity);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fail = StubAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (fail) listener.onFailedToReceiveAd(this);
            else listener.onReceiveAd(this);
        });
    }

    public void showBanner() {
        setVisibility(VISIBLE);
    }
}
