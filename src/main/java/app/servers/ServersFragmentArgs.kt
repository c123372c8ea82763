/*
 * Typed navigation arguments for the servers screen, rebuilt from a Bundle by fromBundle. The two
 * model objects are required and must be non-null. scheduleId defaults to 0 and scheduleName to an
 * empty string when their keys are absent.
 */
package app.servers

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.repository.model.appsettings.AppSettings

import java.io.Serializable

data class ServersFragmentArgs(
    val appSettings: AppSettings,
    val appDetails: AppDetails,
    val scheduleId: Int=0,
    val scheduleName: String=""
) : NavArgs {
  companion object {
    @Suppress("UNCHECKED_CAST", "DEPRECATED_IDENTITY_EQUALS")
    @JvmStatic
    fun fromBundle(bundle: Bundle): ServersFragmentArgs {
      // The class loader is set before reading so that parcelled model objects can be unmarshalled
      // with the app's own classes.
      bundle.setClassLoader(ServersFragmentArgs::class.java.classLoader)
      val __appSettings : AppSettings?
      if (bundle.containsKey("appSettings")) {
        // Only a Parcelable or Serializable type can be read from a Bundle this way; any other
        // type throws.
        if (Parcelable::class.java.isAssignableFrom(AppSettings::class.java) ||
            Serializable::class.java.isAssignableFrom(AppSettings::class.java)) {
          __appSettings = bundle.get("appSettings") as AppSettings?
        } else {
          throw UnsupportedOperationException(AppSettings::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just as a missing key is rejected
        // further down.
        if (__appSettings === null) {
          throw IllegalArgumentException("Argument \"appSettings\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appSettings\" is missing and does not have an android:defaultValue")
      }
      val __appDetails : AppDetails?
      if (bundle.containsKey("appDetails")) {
        if (Parcelable::class.java.isAssignableFrom(AppDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(AppDetails::class.java)) {
          __appDetails = bundle.get("appDetails") as AppDetails?
        } else {
          throw UnsupportedOperationException(AppDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__appDetails === null) {
          throw IllegalArgumentException("Argument \"appDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appDetails\" is missing and does not have an android:defaultValue")
      }
      val __scheduleId : Int
      if (bundle.containsKey("scheduleId")) {
        // Bundle.getInt yields 0 when the stored value is not an Int.
        __scheduleId = bundle.getInt("scheduleId")
      } else {
        __scheduleId = 0
      }
      val __scheduleName : String
      if (bundle.containsKey("scheduleName")) {
        // A present key holding null throws rather than falling back to the empty default.
        __scheduleName = bundle.getString("scheduleName") ?:
            throw IllegalArgumentException("Argument \"scheduleName\" is marked as non-null but was passed a null value.")
      } else {
        __scheduleName = ""
      }
      return ServersFragmentArgs(__appSettings, __appDetails, __scheduleId, __scheduleName)
    }
  }
}
