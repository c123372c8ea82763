/*
 * Builds the navigation action from the home screen to the league screen and carries app settings
 * and app details as its arguments. The outer constructor and the action class are private, so the
 * companion factory is the only way to get an instance. The arguments Bundle is rebuilt on each
 * read. Each model is stored as Parcelable if its class implements Parcelable, otherwise as
 * Serializable. An UnsupportedOperationException is thrown if the class is neither. The values can
 * be read back from the Bundle under the keys "appSettings" and "appDetails".
 */
package com.stream.sportshd.cricketswitch.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.stream.sportshd.cricketswitch.R
import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.repository.model.appsettings.AppSettings
import java.io.Serializable

class HomeFragmentDirections private constructor() {
  private data class ActionHomeFragmentToLeagueFragment(
    public val appSettings: AppSettings,
    public val appDetails: AppDetails
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_fragment_to_league_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AppSettings::class.java)) {
          result.putParcelable("appSettings", this.appSettings as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AppSettings::class.java)) {
          result.putSerializable("appSettings", this.appSettings as Serializable)
        } else {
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

        return result
      }
  }

  companion object {
    public fun actionHomeFragmentToLeagueFragment(appSettings: AppSettings, appDetails: AppDetails):
        NavDirections = ActionHomeFragmentToLeagueFragment(appSettings, appDetails)
  }
}
