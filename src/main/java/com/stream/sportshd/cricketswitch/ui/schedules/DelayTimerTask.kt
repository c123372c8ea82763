/*
 * A one-shot TimerTask: when the Timer fires it on its own background thread, it posts the
 * schedule reload to the main looper, then cancels the Timer so no further runs happen.
 */
package com.stream.sportshd.cricketswitch.ui.schedules

import android.os.Handler
import android.os.Looper
import app.envelope.AppLogger
import java.util.Timer
import java.util.TimerTask

// Fires once: reloads the schedules on the main thread and cancels its own timer.
class DelayTimerTask(private val timer: Timer, private val delay: Long, private val fragment: ScheduleFragment) :
    TimerTask() {
    override fun run() {
        Handler(Looper.getMainLooper()).post {
            callSchedulesApi(delay,fragment)
        }
        // Cancelling after posting doesn't stop the reload, which is already queued on the main
        // looper.
        timer.cancel()
        AppLogger.log("schedule delay timer cancel")
    }

    private fun callSchedulesApi(delay: Long, fragment: ScheduleFragment) {
        AppLogger.log("schedules api called with delay:$delay")
        fragment.loadImportantDataAndComponents()
    }
}
