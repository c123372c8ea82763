package com.stream.sportshd.cricketswitch.ui.leagues

class SetupLeaguesAdapterRetryAction(private val fragment: LeaguesFragment) : () -> Unit {
    /**
     * Lets the adapter's retry control reuse the fragment's retry logic.
     */
    override fun invoke() {
        fragment.handleInternetRetry()
    }
}
