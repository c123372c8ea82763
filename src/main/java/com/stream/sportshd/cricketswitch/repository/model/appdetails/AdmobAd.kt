package com.stream.sportshd.cricketswitch.repository.model.appdetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AdmobAd(
    @SerializedName("adUId") val adUId: String? = null,
    @JvmField @SerializedName("isAdShow") val isAdShow: Boolean? = null
) : Serializable
