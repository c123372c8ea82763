package com.stream.sportshd.cricketswitch.ui.leagues

/**
 * Runs when the AdMob interstitial ad is dismissed.
 */
class AdmobInterstitialDismissedAction(private val fragment: LeaguesFragment) : () -> Unit {
    /**
     * Retrying the connection after the ad closes continues the flow it interrupted.
     */
    override fun invoke() {
        fragment.handleInternetRetry()
    }
}
