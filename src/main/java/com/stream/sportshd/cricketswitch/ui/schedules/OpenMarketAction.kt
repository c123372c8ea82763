/*
 * A no-argument callback that makes the fragment open the market link for the fixed package name.
 */
package com.stream.sportshd.cricketswitch.ui.schedules

internal class OpenMarketAction(private val fragment: ScheduleFragment) : () -> Unit {

  override fun invoke() = fragment.openMarketLink("com.stream.sportshd.cricketswitch")
}
