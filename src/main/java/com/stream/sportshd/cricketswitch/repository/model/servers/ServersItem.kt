/*
 * Describes one streaming server entry read from JSON by Gson: its headers, flags, URLs and type,
 * plus a few mutable fields that start with fixed defaults.
 */
package com.stream.sportshd.cricketswitch.repository.model.servers

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The Boolean flags are nullable, so a flag missing from the JSON stays null, which callers must
 * handle apart from false. JvmField exposes these flags as plain public fields with no getters.
 * securedServerUrl starts empty, and the native-ad fields start false or null. Unlike the rest,
 * these are vars and can change after the object is built.
 */
data class ServersItem(
    @SerializedName("headers")val headers: List<HeadersItem>? = null,
    @SerializedName("isHeader")@JvmField val isHeader: Boolean? = null,
    @SerializedName("isPremium")@JvmField val isPremium: Boolean? = null,
    @SerializedName("isSponsorAd")@JvmField val isSponsorAd: Boolean? = null,
    @SerializedName("isTokenAdded")@JvmField val isTokenAdded: Boolean? = null,
    @SerializedName("serverId")val serverId: Int? = null,
    @SerializedName("serverName")val serverName: String? = null,
    @SerializedName("serverUrl")val serverUrl: String? = null,
    @SerializedName("sponsorAdClickUrl")val sponsorAdClickUrl: String? = null,
    @SerializedName("sponsorAdImageUrl")val sponsorAdImageUrl: String? = null,
    @SerializedName("serverType") val serverType: String? = null,
    var securedServerUrl: String = "",
    @JvmField var isNativeAd: Boolean? = false,
    @JvmField var isNativeAdLoaded: Boolean? = false,
    var nativeAdUnitId: String? = null
):Serializable
