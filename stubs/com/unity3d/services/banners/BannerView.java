// Stand-in for Unity Ads' BannerView: an empty FrameLayout; load reports loaded then shown (or, with
// StubAds.failLoads, failed) to its listener on the main looper.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.stream.sportshd.cricketswitch.stubserver.StubAds;

public class BannerView extends FrameLayout {
    private IListener listener;

    /**
     * Placement and size are ignored and the view never gets ad content, unlike Unity Ads' banner.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        boolean fail = StubAds.failLoads;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener == null) return;
            if (fail) listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill"));
            else listener.onBannerLoaded(this);
        });
        if (!fail) main.post(() -> {
            if (listener != null) listener.onBannerShown(this);
        });
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerShown(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerAdView);
    }
}
