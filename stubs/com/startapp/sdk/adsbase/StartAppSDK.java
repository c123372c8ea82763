// Stand-in for StartApp's StartAppSDK: initialisation and consent need nothing; the init callback runs on
// the main looper.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Consent is dropped here, while StartApp's SDK records it.
 */
public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }

    public static InitParams initParams(Context context, String appId) {
        return new InitParams();
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }

    public static class InitParams {
        private Runnable callback;

        public InitParams setCallback(Runnable callback) {
            this.callback = callback;
            return this;
        }

        public void init() {
            if (callback != null) new Handler(Looper.getMainLooper()).post(callback);
        }
    }
}
