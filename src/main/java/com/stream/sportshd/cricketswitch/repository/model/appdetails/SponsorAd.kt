/*
 * Holds one sponsor ad as Gson parses it from JSON. Every field is nullable and stays null when
 * its key is missing.
 */
package com.stream.sportshd.cricketswitch.repository.model.appdetails

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class SponsorAd (
    @SerializedName("adName") val adName: String? = null,
    @SerializedName("adUrlImage") val adUrlImage: String? = null,
    @SerializedName("appDetailId") val appDetailId: Int? = null,
    @SerializedName("clickAdToGo") val clickAdToGo: String? = null,
    @JvmField @SerializedName("isAdShow") val isAdShow: Boolean? = null,
    @SerializedName("sponsorAdId") val sponsorAdId: Int? = null
):Serializable
