/*
 * Rebuilds the schedule screen's navigation arguments from a Bundle. fromBundle checks appSettings
 * and then appDetails, and each must be present and non-null, otherwise it throws
 * IllegalArgumentException. leagueId and sportId default to 0 and leagueName defaults to "" when
 * their keys are absent. A leagueName key that is present but holds null is rejected.
 */
package app.schedules

import android.os.Bundle
import android.os.Parcelable

import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.repository.model.appsettings.AppSettings

import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * appSettings and appDetails have no defaults in fromBundle; the last three are filled with
 * defaults when missing.
 */
data class ScheduleFragmentArgs(
    val appSettings: AppSettings, val appDetails: AppDetails, val leagueId: Int, val sportId: Int, val leagueName: String
) : NavArgs {
    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduleFragmentArgs {
            // Setting the class loader first lets Parcelable and Serializable values be rebuilt
            // with this app's classes when they are read.
            bundle.setClassLoader(ScheduleFragmentArgs::class.java.getClassLoader())
            if (!bundle.containsKey("appSettings")) {
                throw IllegalArgumentException("Required argument \"appSettings\" is missing and does not have an android:defaultValue")
            } else {
                // The interface check depends only on the class, so the same branch is taken on
                // every call; neither interface means UnsupportedOperationException before
                // anything is read.
                val appSettings: AppSettings?
                if (Parcelable::class.java.isAssignableFrom(AppSettings::class.java) || Serializable::class.java.isAssignableFrom(
                        AppSettings::class.java
                    )
                ) {
                    // A stored value of another non-null type fails the cast with
                    // ClassCastException.
                    appSettings = bundle.get("appSettings") as AppSettings?
                } else {
                    throw UnsupportedOperationException(AppSettings::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but maps to null ends here rather than producing
                // arguments.
                if (appSettings == null) {
                    throw IllegalArgumentException("Argument \"appSettings\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("appDetails")) {
                    throw IllegalArgumentException("Required argument \"appDetails\" is missing and does not have an android:defaultValue")
                } else {
                    val appDetails: AppDetails?
                    if (Parcelable::class.java.isAssignableFrom(AppDetails::class.java) || Serializable::class.java.isAssignableFrom(
                            AppDetails::class.java
                        )
                    ) {
                        appDetails = bundle.get("appDetails") as AppDetails?
                    } else {
                        throw UnsupportedOperationException(AppDetails::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    if (appDetails == null) {
                        throw IllegalArgumentException("Argument \"appDetails\" is marked as non-null but was passed a null value.")
                    } else {
                        val leagueId: Int
                        // An absent key gives 0, so a passed 0 and a missing leagueId give the
                        // same result.
                        if (bundle.containsKey("leagueId")) {
                            leagueId = bundle.getInt("leagueId")
                        } else {
                            leagueId = 0
                        }

                        val sportId: Int
                        if (bundle.containsKey("sportId")) {
                            sportId = bundle.getInt("sportId")
                        } else {
                            sportId = 0
                        }

                        val leagueName: String
                        if (bundle.containsKey("leagueName")) {
                            // A present key with a null string throws, while an absent key falls
                            // back to "".
                            leagueName = bundle.getString("leagueName") ?: throw IllegalArgumentException("Argument \"leagueName\" is marked as non-null but was passed a null value.")
                        } else {
                            leagueName = ""
                        }

                        // Reached only after both required arguments have been read and checked.
                        return ScheduleFragmentArgs(appSettings, appDetails, leagueId, sportId, leagueName)
                    }
                }
            }
        }
    }
}
