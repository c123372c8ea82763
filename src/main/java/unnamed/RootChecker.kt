package unnamed

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.stream.sportshd.cricketswitch.R
import com.stream.sportshd.cricketswitch.utils.NotificationUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Closes the whole task stack with a notification when the device looks rooted: a test-keys
 * build or an su binary / Superuser app in the usual places.
 */
object RootChecker {

    /**
     * Finding any one of these files counts as rooted.
     */
    private val rootPaths = arrayOf(
        "/system/app/Superuser.apk",
        "/sbin/su",
        "/system/bin/su",
        "/system/xbin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/data/local/bin/su",
        "/data/local/xbin/su",
        "/su/bin/su"
    )

    /**
     * Build.TAGS can be null. The == true keeps a null from counting as rooted.
     */
    private fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || rootPaths.any { File(it).exists() }

    fun checkRoot(activity: AppCompatActivity) {
        // The file checks run off the main thread. lifecycleScope cancels them when the activity
        // is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val isRooted = isRooted()
            activity.runOnUiThread {
                if (isRooted) {
                    NotificationUtil.showToast(activity, activity.getString(R.string.root_detection_error_message))
                    // finishAffinity closes every activity in this task, not only this one.
                    activity.finishAffinity()
                }
            }
        }
    }
}
