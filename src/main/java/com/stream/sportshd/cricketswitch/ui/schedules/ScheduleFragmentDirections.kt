/*
 * Builds the navigation action from the schedule screen to the server screen, carrying the
 * settings, the details and the chosen schedule's id and name. The companion factory is the only
 * way to create one, because the outer constructor is private. The returned private NavDirections
 * rebuilds its arguments Bundle on every read. Its equals and hashCode compare all four values, so
 * two actions built from equal inputs match.
 */
package com.stream.sportshd.cricketswitch.ui.schedules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.stream.sportshd.cricketswitch.R
import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.repository.model.appsettings.AppSettings
import java.io.Serializable

class ScheduleFragmentDirections private constructor() {
  companion object {
    /**
     * scheduleId and scheduleName identify the schedule that was picked, and they travel unchanged
     * into the bundle.
     */
    fun actionToServerFragment(
      appSettings: AppSettings,
      appDetails: AppDetails,
      scheduleId: Int,
      scheduleName: String
    ): NavDirections = ActionToServerFragment(appSettings, appDetails, scheduleId, scheduleName)
  }

  private class ActionToServerFragment(
    private val appSettings: AppSettings,
    private val appDetails: AppDetails,
    private val scheduleId: Int,
    private val scheduleName: String
  ) : NavDirections {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The choice depends on the declared class, not the instance: Parcelable wins over
        // Serializable, and a class that implements neither makes reading the arguments throw.
        if (Parcelable::class.java.isAssignableFrom(AppSettings::class.java)) {
          result.putParcelable("appSettings", this.appSettings as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AppSettings::class.java)) {
          result.putSerializable("appSettings", this.appSettings as Serializable?)
        } else {
          throw UnsupportedOperationException(AppSettings::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AppDetails::class.java)) {
          result.putParcelable("appDetails", this.appDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AppDetails::class.java)) {
          result.putSerializable("appDetails", this.appDetails as Serializable?)
        } else {
          throw UnsupportedOperationException(AppDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The bundle keys match the parameter names, and the receiving side has to read these
        // exact keys.
        result.putInt("scheduleId", this.scheduleId)
        result.putString("scheduleName", this.scheduleName)
        return result
      }

    /**
     * This is the navigation resource id that the controller resolves to the target destination.
     */
    override val actionId: Int = R.id.action_schedule_fragment_to_server_fragment

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Exact class equality is required, so an object of any other class never compares equal.
      if (other == null || this::class != other::class) return false
      other as ActionToServerFragment
      if (appSettings != other.appSettings) return false
      if (appDetails != other.appDetails) return false
      if (scheduleId != other.scheduleId) return false
      if (scheduleName != other.scheduleName) return false
      return true
    }

    override fun hashCode(): Int {
      // Combines the same four fields that equals checks, with the usual multiplier of 31, so
      // equal actions hash equally.
      var result = appSettings.hashCode()
      result = 31 * result + appDetails.hashCode()
      result = 31 * result + scheduleId
      result = 31 * result + scheduleName.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionScheduleFragmentToServerFragment(appSettings=${appSettings}, appDetails=${appDetails}, scheduleId=${scheduleId}, scheduleName=${scheduleName})"
  }
}
