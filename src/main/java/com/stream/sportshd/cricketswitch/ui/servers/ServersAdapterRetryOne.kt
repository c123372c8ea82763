package com.stream.sportshd.cricketswitch.ui.servers

class ServersAdapterRetryOne(
    private val serversFragment: ServersFragment
): () -> Unit {
    /**
     * Retry action that reruns the fragment's network check.
     */
    override fun invoke() {
        serversFragment.navigateWithNetworkCheck()
    }
}
