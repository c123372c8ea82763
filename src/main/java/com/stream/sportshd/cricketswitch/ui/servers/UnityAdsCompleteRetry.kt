/*
 * Each invocation reruns the fragment's navigateWithNetworkCheck and passes nothing to it.
 */
package com.stream.sportshd.cricketswitch.ui.servers

class UnityAdsCompleteRetry(
    private val serversFragment: ServersFragment
): () -> Unit {
    override fun invoke() {
        serversFragment.navigateWithNetworkCheck()
    }
}
