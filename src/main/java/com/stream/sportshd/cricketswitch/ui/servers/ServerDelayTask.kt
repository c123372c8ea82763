/*
 * A one-shot timer task that, when it fires, loads the servers screen's data on the main thread
 * and then shuts down its timer.
 */
package com.stream.sportshd.cricketswitch.ui.servers

import android.os.Handler
import android.os.Looper
import app.envelope.AppLogger
import java.util.Timer
import java.util.TimerTask

class ServerDelayTask(
    private val timer: Timer,
    private val delay: Long,
    private val serversFragment: ServersFragment
): TimerTask() {
    override fun run() {
        val handler= Handler(Looper.getMainLooper())
        // Posting to the main looper moves loadImportantData off the timer's background thread
        // onto the UI thread.
        handler.post {
            fetchServersAfterDelay(delay, serversFragment)
        }
        // Cancelling from inside run lets this run finish, but it drops any later scheduled runs
        // and ends the timer thread.
        timer.cancel()
        AppLogger.log("server delay timer cancel")
    }

    private fun fetchServersAfterDelay(delay: Long, serversFragment: ServersFragment) {
        // delay is only logged here. The Timer that schedules this task does the actual waiting.
        AppLogger.log("servers api called with delay:$delay")
        serversFragment.loadImportantData()
    }
}
