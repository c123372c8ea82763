/*
 * Builds the navigation action from the splash screen to the league screen, carrying the app
 * settings and app details. The companion factory returns a NavDirections backed by a private data
 * class. Reading that class's arguments packs both values into a new Bundle under fixed keys. Each
 * value is stored as Parcelable or Serializable, whichever its declared class supports, with
 * Parcelable checked first.
 */
package com.stream.sportshd.cricketswitch.ui.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.stream.sportshd.cricketswitch.R
import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.repository.model.appsettings.AppSettings
import java.io.Serializable

class SplashFragmentDirections private constructor() {
  private data class ActionSplashFragmentToLeagueFragment(
    val appSettings: AppSettings,
    val appDetails: AppDetails
  ) : NavDirections {
    /**
     * The navigation library resolves this action ID against the navigation graph.
     */
    override val actionId: Int = R.id.action_splash_fragment_to_league_fragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read of the arguments.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AppSettings::class.java)) {
          result.putParcelable("appSettings", this.appSettings as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AppSettings::class.java)) {
          result.putSerializable("appSettings", this.appSettings as Serializable)
        } else {
          // Thrown from the getter, so the error appears when the arguments are read, not when the
          // action is created.
          throw UnsupportedOperationException(AppSettings::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // App details are checked separately, so the two values may use different storage kinds.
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
    /**
     * This is the only public way to create the action, because its constructor and class are
     * private.
     */
    fun actionSplashFragmentToLeagueFragment(appSettings: AppSettings,
        appDetails: AppDetails): NavDirections = ActionSplashFragmentToLeagueFragment(appSettings,
        appDetails)
  }
}
