/*
 * A callback that finishes the host activity only when appSettings.isMessageDialogDismiss is
 * exactly false. The value is read at invoke time, not at construction.
 */
package com.stream.sportshd.cricketswitch.ui.servers

class AppSettingsFinishAction(
    private val serversFragment: ServersFragment
): () -> Unit {
    override fun invoke() {
        if (serversFragment.appSettings.isMessageDialogDismiss == false)
            serversFragment.activity?.finish()
    }
}
