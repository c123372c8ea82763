/*
 * Holds one event as Gson parses it from JSON: its name, picture and video links, and a set of
 * Boolean flags. Every field is nullable and defaults to null when its key is absent.
 */
package com.stream.sportshd.cricketswitch.repository.model.appdetails

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("eventName") val eventName: String? = null,
    @SerializedName("eventPicUrl") val eventPicUrl: String? = null,
    @SerializedName("hdVideoUrl") val hdVideoUrl: String? = null,
    @JvmField @SerializedName("isItemShow") val isItemShow: Boolean? = null,
    @JvmField @SerializedName("isLive") val isLive: Boolean? = null,
    @JvmField @SerializedName("isQualityAvailable") val isQualityAvailable: Boolean? = null,
    @JvmField @SerializedName("isSponsorAd") val isSponsorAd: Boolean? = null,
    @JvmField @SerializedName("isTokenAdded") val isTokenAdded: Boolean? = null,
    @SerializedName("sdVideoUrl") var sdVideoUrl: String? = null,
    @SerializedName("sponsorAdClickUrl") val sponsorAdClickUrl: String? = null,

    var sdVideoSecuredUrl : String? = null

): Serializable
