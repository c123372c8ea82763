package com.stream.sportshd.cricketswitch.ui.leagues

class StartAppAdHiddenAction(private val fragment: LeaguesFragment) : () -> Unit {
    /**
     * Resumes the network retry once the StartApp ad is hidden.
     */
    override fun invoke() {
        fragment.handleInternetRetry()
    }
}
