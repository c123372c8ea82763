package com.stream.sportshd.cricketswitch.ui.leagues

/**
 * Finishes the activity when the app settings forbid dismissing the message dialog.
 */
class SetupObserversDismissAction(private val fragment: LeaguesFragment) : () -> Unit {
    override fun invoke() {
        // A null value keeps the activity open; only an explicit false finishes it.
        if (fragment.appSettings?.isMessageDialogDismiss == false) {
            fragment.activity?.finish()
        }
    }
}
