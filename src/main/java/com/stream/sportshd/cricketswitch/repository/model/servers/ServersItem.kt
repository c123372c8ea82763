package com.stream.sportshd.cricketswitch.repository.model.servers

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Nullable flags mean "not given", not false. Callers set the last four unannotated fields
 * locally. Equality and hashCode include these mutable vars, so changing isNativeAdLoaded changes
 * how the item compares.
 */
data class ServersItem(
    @c_2("headers")val headers: List<HeadersItem>? = null,
    @c_2("isHeader")@JvmField val isHeader: Boolean? = null,
    @c_2("isPremium")@JvmField val isPremium: Boolean? = null,
    @c_2("isSponsorAd")@JvmField val isSponsorAd: Boolean? = null,
    @c_2("isTokenAdded")@JvmField val isTokenAdded: Boolean? = null,
    @c_2("serverId")val serverId: Int? = null,
    @c_2("serverName")val serverName: String? = null,
    @c_2("serverUrl")val serverUrl: String? = null,
    @c_2("sponsorAdClickUrl")val sponsorAdClickUrl: String? = null,
    @c_2("sponsorAdImageUrl")val sponsorAdImageUrl: String? = null,
    @c_2("serverType") val serverType: String? = null,
    var securedServerUrl: String = "",
    @JvmField var isNativeAd: Boolean? = false,
    @JvmField var isNativeAdLoaded: Boolean? = false,
    var nativeAdUnitId: String? = null
):Serializable
