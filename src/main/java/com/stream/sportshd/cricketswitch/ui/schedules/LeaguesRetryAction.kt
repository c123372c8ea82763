package com.stream.sportshd.cricketswitch.ui.schedules

/**
 * A retry from the leagues error path reloads through the same retryLoad.
 */
internal class LeaguesRetryAction(private val fragment: ScheduleFragment) : () -> Unit {

  override fun invoke() = fragment.handleInternetRetry()
}
