package com.stream.sportshd.cricketswitch.ui.leagues

/**
 * Retry on the no-internet dialog, shown after a league tap with no ad ready, after an AdMob
 * interstitial is dismissed or after a StartApp ad is hidden.
 */
class HandleInternetRetryAction(private val fragment: LeaguesFragment) : () -> Unit {
    /**
     * Lets the dialog's retry button reuse the fragment's retry logic, which continues the flow
     * the dialog interrupted.
     */
    override fun invoke() {
        // Retry behavior lives in LeaguesFragment.handleInternetRetry; this only forwards the
        // dialog's tap to it.
        fragment.handleInternetRetry()
    }
}
