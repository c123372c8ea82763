package com.stream.sportshd.cricketswitch.repository.model.appdetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

data class AdmobAd(
    @c_2("adUId") val adUId: String? = null,
    @JvmField @c_2("isAdShow") val isAdShow: Boolean? = null
) : Serializable
