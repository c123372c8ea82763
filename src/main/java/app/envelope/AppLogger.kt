/*
 * Writes debug messages to Logcat under one fixed tag, only after logging has been switched on.
 */
package app.envelope

import android.util.Log

object AppLogger {
    private var TAG: String = "Application Logs"
    private var enabled: Boolean = false

    fun setEnabled(mEnabled: Boolean) {
        enabled = mEnabled
    }

    fun log(msg: String) {
        if (enabled) {
            Log.d(TAG, msg)
        }
    }
}
