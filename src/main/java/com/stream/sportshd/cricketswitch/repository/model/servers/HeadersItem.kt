/*
 * Holds one header name/value pair read by Gson from the JSON fields keyName and keyValue.
 */
package com.stream.sportshd.cricketswitch.repository.model.servers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the Parcelable code, and Serializable lets it travel inside a Serializable
 * ServersItem.
 */
@Parcelize
data class HeadersItem(
    @SerializedName("keyName")
    val name: String? = null,
    @SerializedName("keyValue")
    val value: String? = null
) : Parcelable, Serializable
