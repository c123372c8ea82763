package com.stream.sportshd.cricketswitch.ui.schedules

/**
 * The retry button of the no-internet dialog: checks the connection again through
 * handleInternetRetry.
 */
internal class InternetRetryAction(private val fragment: ScheduleFragment) : () -> Unit {

  /**
   * Runs on every tap; nothing here limits repeated retries.
   */
  override fun invoke() = fragment.handleInternetRetry()
}
