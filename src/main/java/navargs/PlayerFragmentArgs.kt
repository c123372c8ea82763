package navargs

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.repository.model.appsettings.AppSettings
import com.stream.sportshd.cricketswitch.repository.model.servers.ServersItem

import java.io.Serializable

/**
 * All three arguments are required and non-null; they are the keys ServerFragmentDirections puts.
 */
data class PlayerFragmentArgs(
    val appSettings: AppSettings,
    val appDetails: AppDetails,
    val selectedServer: ServersItem
) : NavArgs {
  // PlayerFragment reads the server under this name.
  val currentServer: ServersItem get() = selectedServer

  companion object {
    /**
     * Checks run in a fixed order: presence first, then type, then null.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun <T> read(bundle: Bundle, key: String, type: Class<T>): T {
      if (!bundle.containsKey(key)) {
        throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
      }
      // Depends only on the class, so a model that is neither type fails every read.
      if (!Parcelable::class.java.isAssignableFrom(type) && !Serializable::class.java.isAssignableFrom(type)) {
        throw UnsupportedOperationException(type.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A present key holding null is rejected only after the type check passes.
      return bundle.get(key) as T?
          ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
    }

    @JvmStatic
    fun fromBundle(bundle: Bundle): PlayerFragmentArgs {
      // Must precede the reads so the model classes can be unparcelled.
      bundle.setClassLoader(PlayerFragmentArgs::class.java.classLoader)
      // Keys are read in argument order, so the first missing key is the one reported.
      return PlayerFragmentArgs(read(bundle, "appSettings", AppSettings::class.java),
          read(bundle, "appDetails", AppDetails::class.java),
          read(bundle, "selectedServer", ServersItem::class.java))
    }
  }
}
