/*
 * Decides from fixed Build fields whether the app runs on an emulator and, if so, shows a toast
 * and closes the app's activities. checkEmulator is the only public entry: it runs the property
 * test on an IO coroutine in the activity's lifecycleScope, then moves to the UI thread to act on
 * the result. No state is kept between calls, so each call reads Build again.
 */
package com.stream.sportshd.cricketswitch.ui.security

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.stream.sportshd.cricketswitch.R
import com.stream.sportshd.cricketswitch.utils.NotificationUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object EmulatorChecker {

    // Internal logic for checking emulator
    private fun isEmulatorInternal(): Boolean {
        return checkBuildProperties()
    }

    // Checking common build properties and hardware to detect emulator
    private fun checkBuildProperties(): Boolean {
        // Both BRAND and DEVICE must start with "generic". A null field makes `?.` return null,
        // and `== true` turns that into false.
        val isGeneric = Build.BRAND?.startsWith("generic") == true && Build.DEVICE?.startsWith("generic") == true
        val isUnknown = Build.FINGERPRINT?.startsWith("generic") == true
                || Build.FINGERPRINT?.startsWith("unknown") == true
        val isEmulatorHardware = Build.HARDWARE?.contains("goldfish") == true
                || Build.HARDWARE?.contains("ranchu") == true
        // All matches here are case-sensitive, so "Emulator" does not match a model holding
        // "emulator".
        val isEmulatorModel = Build.MODEL?.contains("google_sdk") == true
                || Build.MODEL?.contains("Emulator") == true
                || Build.MODEL?.contains("Android SDK built for x86") == true
        val isEmulatorManufacturer = Build.MANUFACTURER?.contains("Genymotion") == true

        // The bare "sdk" test already covers several later entries. For example,
        // "sdk_gphone64_arm64" matches at "sdk" before its own check.
        val isEmulatorProduct = Build.PRODUCT?.contains("sdk_google") == true
                || Build.PRODUCT?.contains("google_sdk") == true
                || Build.PRODUCT?.contains("sdk") == true
                || Build.PRODUCT?.contains("sdk_x86") == true
                || Build.PRODUCT?.contains("sdk_gphone64_arm64") == true
                || Build.PRODUCT?.contains("vbox86p") == true
                || Build.PRODUCT?.contains("emulator") == true
                || Build.PRODUCT?.contains("simulator") == true
                || Build.PRODUCT?.contains("vbox") == true

        // Return true if any of the emulator indicators are found
        return isGeneric || isUnknown || isEmulatorHardware || isEmulatorModel
                || isEmulatorManufacturer || isEmulatorProduct
    }

    // Start the emulator check on a coroutine and close the app if an emulator is found
    fun checkEmulator(activity: AppCompatActivity)
    {
        // Because the coroutine is in the activity's lifecycleScope, it is cancelled if the
        // activity is destroyed first.
        activity.lifecycleScope.launch (Dispatchers.IO){
            val isEmulator = isEmulatorInternal()

            // Switch to the main thread to update the UI
            activity.runOnUiThread {
                if (isEmulator) {
                    NotificationUtil.showToast(activity, activity.getString(R.string.emultor_detection_error_message))
                    // finishAffinity closes this activity and the ones below it in the same task.
                    activity.finishAffinity()
                }
            }
        }
    }
}
