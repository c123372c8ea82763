/*
 * Counts down the given duration, ticking once per second. Each tick writes an HH:MM:SS string
 * into the schedule item at one position and pushes the same string to the adapter row at that
 * position with the flag true. On finish, both the item and the row are cleared, with the flag
 * false.
 */
package com.stream.sportshd.cricketswitch.ui.schedules

import android.os.CountDownTimer
import app.schedules.ScheduleAdapter
import com.stream.sportshd.cricketswitch.repository.model.schedules.SchedulesItem
import java.util.concurrent.TimeUnit

class RemainingTimeTimer(
    millisInFuture: Long,
    private val schedules: List<SchedulesItem>,
    private val position: Int,
    private val adapter: ScheduleAdapter
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Hours are not wrapped, so more than 99 hours prints more than two digits.
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        // For example, 3,725,000 ms is 3725 s: 1 hour, 62 % 60 = 2 minutes, 3725 % 60 = 5 seconds,
        // so 01:02:05.
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        val remaining = String.format(
            "%02d:%02d:%02d",
            hours,
            minutes,
            seconds
        )
        schedules[position].remainingTime = remaining
        adapter.updateRemainingTime(position, remaining, true)
    }

    override fun onFinish() {
        schedules[position].remainingTime = ""
        adapter.updateRemainingTime(position, "", false)
    }
}
