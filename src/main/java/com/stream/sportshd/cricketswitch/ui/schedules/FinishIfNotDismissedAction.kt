/*
 * A no-argument callback that finishes the fragment's activity only when the settings' dismiss
 * flag reads false.
 */
package com.stream.sportshd.cricketswitch.ui.schedules

internal class FinishIfNotDismissedAction(private val fragment: ScheduleFragment) : () -> Unit {

  override fun invoke() {
    val settings = fragment.appSettings
    if (settings.isMessageDialogDismiss == false) fragment.activity?.finish()
  }
}
