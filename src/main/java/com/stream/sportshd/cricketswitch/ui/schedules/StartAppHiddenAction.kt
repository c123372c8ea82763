package com.stream.sportshd.cricketswitch.ui.schedules

/**
 * When the hidden path runs, loading resumes through retryLoad.
 */
internal class StartAppHiddenAction(private val fragment: ScheduleFragment) : () -> Unit {

  override fun invoke() = fragment.handleInternetRetry()
}
