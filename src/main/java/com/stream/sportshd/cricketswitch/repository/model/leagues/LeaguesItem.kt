/*
 * Holds one league entry that Gson decodes from JSON, plus three var fields without SerializedName
 * that callers can change after decoding.
 */
package com.stream.sportshd.cricketswitch.repository.model.leagues

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor. Gson can then leave
 * absent keys at their defaults: null, or false for both native-ad flags. JvmField lets Java read
 * those three properties as plain fields.
 */
data class LeaguesItem(
    @JvmField
    @SerializedName("isSponsorAd")
    val isSponsorAd: Boolean? = null,

    @SerializedName("leagueIcon")
    val leagueIcon: String? = null,

    @SerializedName("leagueId")
    val leagueId: Int? = null,

    @SerializedName("leagueName")
    val leagueName: String? = null,

    @SerializedName("sponsorAdClickUrl")
    val sponsorAdClickUrl: String? = null,

    @SerializedName("sponsorAdImageUrl")
    val sponsorAdImageUrl: String? = null,

    @SerializedName("sportsId")
    val sportsId: Int? = null,

    @SerializedName("totalSchedules")
    val totalSchedules: Int? = null,

    @JvmField
    var isNativeAd: Boolean? = false,

    @JvmField
    var isNativeAdLoaded: Boolean? = false,

    var nativeAdUnitId: String? = null,

    @SerializedName("leagueBgImage")
    val leagueBgImage: String? = null
)
