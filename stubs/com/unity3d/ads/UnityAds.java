// Stand-in for Unity Ads' UnityAds: initialize marks the SDK initialised; load reports loaded (or, with
// StubAds.failLoads, NO_FILL) on the main looper; show reports started, then COMPLETED, on the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stream.sportshd.cricketswitch.stubserver.StubAds;

public class UnityAds {
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        initialized = true;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        boolean fail = StubAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill");
            else listener.onUnityAdsAdLoaded(placementId);
        });
    }

    /**
     * Always starts and completes, even for a placement never loaded; Unity Ads reports a show
     * failure then.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onUnityAdsShowStart(placementId));
        main.post(() -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
    }

    public enum UnityAdsLoadError {
        NO_FILL
    }

    public enum UnityAdsShowError {
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED, COMPLETED
    }
}
