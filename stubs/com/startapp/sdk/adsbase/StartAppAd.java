// Stand-in for StartApp's interstitial StartAppAd: loadAd makes it ready (or, with StubAds.failLoads, reports
// a failure) on the main looper; showAd on a ready ad reports displayed, then hidden, on the main looper,
// and on an ad that is not ready reports not displayed.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.stream.sportshd.cricketswitch.stubserver.StubAds;

public class StartAppAd extends Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        boolean fail = StubAds.failLoads;
        main.post(() -> {
            ready = !fail;
            if (fail) listener.onFailedToReceiveAd(this);
            else listener.onReceiveAd(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Shows nothing; hidden follows displayed at once, with no user action.
     */
    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            main.post(() -> listener.adNotDisplayed(this));
            return false;
        }
        ready = false;
        main.post(() -> listener.adDisplayed(this));
        main.post(() -> listener.adHidden(this));
        return true;
    }
}
