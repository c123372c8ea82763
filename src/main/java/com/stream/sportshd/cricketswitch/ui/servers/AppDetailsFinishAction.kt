/*
 * A no-argument callback that may close the servers fragment's host activity.
 */
package com.stream.sportshd.cricketswitch.ui.servers

import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails

class AppDetailsFinishAction(
    private val appDetails: AppDetails,
    private val serversFragment: ServersFragment
): () -> Unit {
    override fun invoke() {
        // Only an explicit false finishes. Null or true keep the activity open, and a detached
        // fragment does nothing.
        if (appDetails.isMessageDialogDismiss == false)
            serversFragment.activity?.finish()
    }
}
