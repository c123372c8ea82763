package com.stream.sportshd.cricketswitch.repository.model.servers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

@Parcelize
data class HeadersItem(
    @c_2("keyName")
    val name: String? = null,
    @c_2("keyValue")
    val value: String? = null
) : Parcelable, Serializable
