package app.envelope

import android.util.Log

/**
 * Release events are logged whatever AppLogger's switch says.
 */
object AnalyticsLogger {
    /**
     * Logs at info level under the Analytics tag as "event: value", with no switch checked.
     */
    private const val TAG = "Analytics"

    fun logReleaseEvent(event: String, value: String) {
        Log.i(TAG, "$event: $value")
    }
}
