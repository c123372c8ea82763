/*
 * A no-argument callback that finishes the fragment's activity when the given AppDetails' dismiss
 * flag is false.
 */
package com.stream.sportshd.cricketswitch.ui.schedules

import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails

internal class FinishOnDismissAction(
  private val details: AppDetails,private val fragment: ScheduleFragment
) : () -> Unit {

  override fun invoke() {
    // With no attached activity this does nothing.
    if (details.isMessageDialogDismiss == false) fragment.activity?.finish()
  }
}
