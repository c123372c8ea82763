package com.stream.sportshd.cricketswitch.ui.servers

import app.envelope.AppLogger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Falls back from the AdMob banner to the StartApp banner when loading fails.
 */
class BannerAdListener(
    private val adView: AdView,
    private val serversFragment: ServersFragment
): AdListener() {
    override fun onAdClicked() {
        // Code to be invoked when an ad is clicked.
    }

    override fun onAdClosed() {
        // Code to be executed when the user is about to return
        // to the app after tapping on an ad.
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AppLogger.log("Banner_error:$adError")
        // appDetails is read when the failure arrives, not when the listener is built, so it
        // reflects the latest settings.
        val appDetails = serversFragment.appDetails
        // Only an explicit true triggers the fallback; null or false leaves the banner slot empty.
        if (appDetails.isStartAppAdsShow == true) {
            serversFragment.showStartAppBanner()
        }
    }

    override fun onAdLoaded() {
        // Code to be invoked when an ad finishes loading.
        AppLogger.log("Server admob banner loaded:${adView.adUnitId}")
    }

    override fun onAdOpened() {
        // Code to be invoked when an ad opens an overlay that
        // covers the screen.
    }
}
