package com.stream.sportshd.cricketswitch.repository.model.appdetails

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so an Event can be built with no arguments. The Boolean flags are
 * nullable, so callers must treat null separately from false. sdVideoSecuredUrl has no key and is
 * a var, so it is set after construction.
 */
data class Event(
    @c_2("eventName") val eventName: String? = null,
    @c_2("eventPicUrl") val eventPicUrl: String? = null,
    @c_2("hdVideoUrl") val hdVideoUrl: String? = null,
    @JvmField @c_2("isItemShow") val isItemShow: Boolean? = null,
    @JvmField @c_2("isLive") val isLive: Boolean? = null,
    @JvmField @c_2("isQualityAvailable") val isQualityAvailable: Boolean? = null,
    @JvmField @c_2("isSponsorAd") val isSponsorAd: Boolean? = null,
    @JvmField @c_2("isTokenAdded") val isTokenAdded: Boolean? = null,
    @c_2("sdVideoUrl") var sdVideoUrl: String? = null,
    @c_2("sponsorAdClickUrl") val sponsorAdClickUrl: String? = null,

    var sdVideoSecuredUrl : String? = null

): Serializable
