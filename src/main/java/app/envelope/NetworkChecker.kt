package app.envelope

import android.content.Context
import android.net.ConnectivityManager

object NetworkChecker {

    /**
     * True when the active network is connected.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        // The cast throws if the service comes back null.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network counts as unavailable.
        return cm.activeNetworkInfo?.isConnected == true
    }

    /**
     * Same answer as isNetworkAvailable.
     */
    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)
}
