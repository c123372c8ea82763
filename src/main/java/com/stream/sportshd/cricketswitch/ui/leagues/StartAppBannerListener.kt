/*
 * Receives StartApp banner ad events and only logs each one: click, impression, load success and
 * load failure. It keeps no state and does not change the ad flow.
 */
package com.stream.sportshd.cricketswitch.ui.leagues

import android.view.View
import com.startapp.sdk.ads.banner.BannerListener
import app.envelope.AppLogger

class StartAppBannerListener : BannerListener {
    override fun onClick(view: View) {
        AppLogger.log("StartApp Banner Ad Clicked")
    }

    override fun onFailedToReceiveAd(view: View) {
        AppLogger.log("StartApp Banner Ad Failed to Load")
    }

    override fun onImpression(view: View) {
        AppLogger.log("StartApp Banner Ad Impression")
    }

    override fun onReceiveAd(view: View) {
        AppLogger.log("StartApp Banner Ad Received")
    }
}
