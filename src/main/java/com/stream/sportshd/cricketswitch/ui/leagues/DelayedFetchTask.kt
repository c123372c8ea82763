/*
 * A one-shot timer task: when the delay elapses, it posts the fragment's data load to the main
 * thread, then cancels its own timer. The posted load still runs after the cancel, because the
 * cancel stops only the timer thread.
 */
package com.stream.sportshd.cricketswitch.ui.leagues

import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask
import app.envelope.AppLogger

class DelayedFetchTask(private val timer: Timer, private val delay: Long, private val fragment: LeaguesFragment) : TimerTask() {
    override fun run() {
        val mainHandler = Handler(Looper.getMainLooper())
        val myRunnable = Runnable {
            AppLogger.log("leagues api called with delay: $delay")
            fragment.loadImportantDataAndComponents()
            AppLogger.log("leagues delay timer cancel")
        }
        mainHandler.post(myRunnable)
        timer.cancel()
    }
}
