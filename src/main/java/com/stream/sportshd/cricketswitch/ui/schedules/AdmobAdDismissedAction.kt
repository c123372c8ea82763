package com.stream.sportshd.cricketswitch.ui.schedules

/**
 * When the ad is dismissed, the schedules load is retried.
 */
internal class AdmobAdDismissedAction(private val fragment:ScheduleFragment) : () -> Unit {

  override fun invoke() = fragment.handleInternetRetry()
}
