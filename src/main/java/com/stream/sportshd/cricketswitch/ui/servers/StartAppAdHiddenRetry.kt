/*
 * A no-argument callback that hands control to the fragment's navigateWithNetworkCheck on every
 * call.
 */
package com.stream.sportshd.cricketswitch.ui.servers

class StartAppAdHiddenRetry(
    private val serversFragment: ServersFragment
): () -> Unit {
    override fun invoke() {
        serversFragment.navigateWithNetworkCheck()
    }
}
