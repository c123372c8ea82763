/*
 * A callback that finishes the host activity only when isMessageDialogDismiss in the details is
 * false; null or true does nothing.
 */
package com.stream.sportshd.cricketswitch.ui.leagues

import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails

class HandleAppDetailsResponseAction(private val details: AppDetails, private val fragment: LeaguesFragment) : () -> Unit {
    override fun invoke() {
        if (details.isMessageDialogDismiss == false) {
            fragment.activity?.finish()
        }
    }
}
