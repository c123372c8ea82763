/*
 * A callback that passes this app's package name to the fragment's openAppInStore.
 */
package com.stream.sportshd.cricketswitch.ui.leagues

class SetupObserversOpenStoreAction(private val fragment: LeaguesFragment) : () -> Unit {
    override fun invoke() {
        fragment.openAppInStore("com.stream.sportshd.cricketswitch")
    }
}
