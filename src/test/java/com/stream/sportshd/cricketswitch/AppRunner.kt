package com.stream.sportshd.cricketswitch

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.stream.sportshd.cricketswitch.stubserver.StubData
import com.stream.sportshd.cricketswitch.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The host's part of a start under Robolectric: a plain phone, the app launched from its manifest. */
object AppRunner {
    /**
     * lateinit, so reading activity before launch() throws.
     */
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    /** Launches MainActivity on fresh sample data, after [data] has changed it. */
    fun launch(data: () -> Unit = {}): MainActivity {
        // Reset before data(), so each launch sees the sample data plus only this test's changes.
        StubData.reset()
        data()
        val app = RuntimeEnvironment.getApplication()
        // A fixed ANDROID_ID so every launch reads the same device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2b9c0e7a1d4e36")
        // setup() runs the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return activity
    }

    /** Runs the main looper (and lets the network threads answer) until [done] or the time is up. */
    fun runUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        // seconds * 10 steps, each 100 ms of looper time plus 100 ms of real sleep. The default 20
        // gives 200 steps.
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            // The real sleep lets background threads post their answers before the next idle.
            Thread.sleep(100)
        }
        // One last check, so a condition met during the final step still counts.
        return done()
    }

    /**
     * first throws when no NavHostFragment is attached. destination() uses firstOrNull and returns
     * null instead.
     */
    val navHost: NavHostFragment
        get() = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment

    fun destination(): String? {
        val host = activity.supportFragmentManager.fragments.firstOrNull { it is NavHostFragment } as NavHostFragment?
        return host?.navController?.currentDestination?.id?.let { activity.resources.getResourceEntryName(it) }
    }

    /** Takes the device's network down or brings it back: what NetworkChecker reads. */
    fun online(on: Boolean) {
        // The !! fails the test when there is no active network info to change.
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java).activeNetworkInfo!!
        shadowOf(network).setConnectionStatus(if (on) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED)
    }

    /** The texts a person sees: the activity's and the open dialog's. */
    fun visibleTexts(): List<String> {
        val roots = mutableListOf<View>(activity.window.decorView)
        // Only the latest dialog is read, and only while it is showing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { roots += it }
        return roots.flatMap { texts(it) }
    }

    private fun texts(view: View): List<String> = when {
        // isShown is false when this view or any ancestor is not visible, so hidden branches are
        // skipped whole.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
