/*
 * Builds the navigation action that leads from the server screen to the player screen, carrying
 * the app settings, app details and selected server along. Callers get a NavDirections from the
 * companion factory. The private data class holds the three values and, whenever its arguments are
 * read, packs them into a new Bundle under fixed keys. Each value is stored as Parcelable if its
 * class implements that, otherwise as Serializable, and otherwise reading the arguments throws.
 */
package com.stream.sportshd.cricketswitch.ui.servers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.stream.sportshd.cricketswitch.R
import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.repository.model.appsettings.AppSettings
import com.stream.sportshd.cricketswitch.repository.model.servers.ServersItem
import java.io.Serializable

class ServerFragmentDirections private constructor() {
  /**
   * As a data class, two actions built from equal values are equal and share a hash code.
   */
  private data class ActionServerFragmentToPlayerFragment(
    val appSettings: AppSettings,
    val appDetails: AppDetails,
    val selectedServer: ServersItem
  ) : NavDirections {
    /**
     * The navigation library looks up this action ID in the navigation graph to find the
     * destination.
     */
    override val actionId: Int = R.id.action_server_fragment_to_player_fragment

    override val arguments: Bundle
      get() {
        // A new Bundle is made on every read, so changing one returned bundle does not affect
        // later reads.
        val result = Bundle()
        // The test is on the declared class, not on the runtime object, so every instance takes
        // the same branch.
        if (Parcelable::class.java.isAssignableFrom(AppSettings::class.java)) {
          result.putParcelable("appSettings", this.appSettings as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AppSettings::class.java)) {
          result.putSerializable("appSettings", this.appSettings as Serializable)
        } else {
          // Because this is thrown inside the getter, the failure shows when navigation reads the
          // arguments, not when the factory is called.
          throw UnsupportedOperationException(AppSettings::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AppDetails::class.java)) {
          result.putParcelable("appDetails", this.appDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AppDetails::class.java)) {
          result.putSerializable("appDetails", this.appDetails as Serializable)
        } else {
          throw UnsupportedOperationException(AppDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ServersItem::class.java)) {
          // The receiving side must use these same key strings to read each value back out of the
          // bundle.
          result.putParcelable("selectedServer", this.selectedServer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServersItem::class.java)) {
          result.putSerializable("selectedServer", this.selectedServer as Serializable)
        } else {
          throw UnsupportedOperationException(ServersItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * This is the only way to obtain the action, since both the outer constructor and the data
     * class are private.
     */
    fun actionServerFragmentToPlayerFragment(
      appSettings: AppSettings,
      appDetails: AppDetails,
      selectedServer: ServersItem
    ): NavDirections = ActionServerFragmentToPlayerFragment(appSettings, appDetails,
        selectedServer)
  }
}
