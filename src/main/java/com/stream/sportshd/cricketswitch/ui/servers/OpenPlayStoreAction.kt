/*
 * A callback that asks the fragment to open the store page. It always passes this app's own
 * package id.
 */
package com.stream.sportshd.cricketswitch.ui.servers

class OpenPlayStoreAction(
    private val serversFragment: ServersFragment
): () -> Unit {
    override fun invoke() {
        serversFragment.openPlayStore("com.stream.sportshd.cricketswitch")
    }
}
