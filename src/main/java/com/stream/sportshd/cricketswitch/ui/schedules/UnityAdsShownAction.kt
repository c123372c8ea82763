package com.stream.sportshd.cricketswitch.ui.schedules

/**
 * Once the ad has been shown, the schedules load is retried.
 */
internal class UnityAdsShownAction(private val fragment: ScheduleFragment) : () -> Unit {

  override fun invoke() = fragment.handleInternetRetry()
}
