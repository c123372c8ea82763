/*
 * Builds the navigation action that leads from the leagues screen to the schedule screen, carrying
 * two model objects and three plain values. The constructor is private, so callers go through the
 * companion factory, which returns the action as a NavDirections. When the action is navigated,
 * the navigation library reads its action id and the Bundle that its arguments getter builds fresh
 * on each read.
 */
package com.stream.sportshd.cricketswitch.ui.leagues

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.stream.sportshd.cricketswitch.R
import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.repository.model.appsettings.AppSettings
import java.io.Serializable

class LeaguesFragmentDirections private constructor() {
    /**
     * Being a data class gives two actions with the same five values equal equals and hashCode
     * results.
     */
    private data class ActionLeagueFragmentToScheduleFragment(
        val appSettings: AppSettings,
        val appDetails: AppDetails,
        val leagueId: Int,
        val sportId: Int,
        val leagueName: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_league_fragment_to_schedule_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check runs by reflection on the declared class, not on the instance, so every
            // call takes the same branch. If the type implemented both interfaces, the Parcelable
            // branch would win.
            if (Parcelable::class.java.isAssignableFrom(AppSettings::class.java)) {
                result.putParcelable("appSettings", this.appSettings as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AppSettings::class.java)) {
                result.putSerializable("appSettings", this.appSettings)
            } else {
                // This is thrown when the arguments are read during navigation, not when the
                // action is created by the factory.
                throw UnsupportedOperationException(AppSettings::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(AppDetails::class.java)) {
                result.putParcelable("appDetails", this.appDetails as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AppDetails::class.java)) {
                result.putSerializable("appDetails", this.appDetails)
            } else {
                throw UnsupportedOperationException(AppDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The key strings here are the names the receiving screen must use to look the values
            // up.
            result.putInt("leagueId", this.leagueId)
            result.putInt("sportId", this.sportId)
            result.putString("leagueName", this.leagueName)
            return result
        }
    }

    companion object {
        fun actionLeagueFragmentToScheduleFragment(
            appSettings: AppSettings,
            appDetails: AppDetails,
            leagueId: Int,
            sportId: Int,
            leagueName: String
        ): NavDirections = ActionLeagueFragmentToScheduleFragment(appSettings, appDetails,
                leagueId, sportId, leagueName)
    }
}
