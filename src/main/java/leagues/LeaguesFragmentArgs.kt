package leagues

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.repository.model.appsettings.AppSettings

import java.io.Serializable

/**
 * appSettings and appDetails are required and non-null.
 */
data class LeaguesFragmentArgs(
    val appSettings: AppSettings,
    val appDetails: AppDetails
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LeaguesFragmentArgs {
      // Must precede the reads below so the app's model classes can be unparcelled.
      bundle.setClassLoader(LeaguesFragmentArgs::class.java.classLoader)
      val __appSettings : AppSettings?
      if (bundle.containsKey("appSettings")) {
        // Fixed per class, so a model that is neither type makes every call throw.
        if (Parcelable::class.java.isAssignableFrom(AppSettings::class.java) ||
            Serializable::class.java.isAssignableFrom(AppSettings::class.java)) {
          __appSettings = bundle.get("appSettings") as AppSettings?
        } else {
          throw UnsupportedOperationException(AppSettings::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null fails here rather than at first use of the field.
        if (__appSettings === null) {
          throw IllegalArgumentException("Argument \"appSettings\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appSettings\" is missing and does not have an android:defaultValue")
      }
      // Read only after appSettings succeeds; when both keys are missing, the message names
      // appSettings.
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
      return LeaguesFragmentArgs(__appSettings, __appDetails)
    }
  }
}
