package com.stream.sportshd.cricketswitch.repository.model.appdetails

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are nullable with null defaults. appDetailId and sponsorAdId may be null, so they
 * cannot be relied on as identifiers without checking.
 */
data class SponsorAd (
    @c_2("adName") val adName: String? = null,
    @c_2("adUrlImage") val adUrlImage: String? = null,
    @c_2("appDetailId") val appDetailId: Int? = null,
    @c_2("clickAdToGo") val clickAdToGo: String? = null,
    @JvmField @c_2("isAdShow") val isAdShow: Boolean? = null,
    @c_2("sponsorAdId") val sponsorAdId: Int? = null
):Serializable
