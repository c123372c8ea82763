/*
 * Carries the token, ip and salt strings read by Gson, each one null when its JSON field is
 * absent.
 */
package com.stream.sportshd.cricketswitch.repository.model.servers

import com.google.gson.annotations.SerializedName

data class StreamToken(
    @SerializedName("token") val token: String? = null,
    @SerializedName("ip") val ip: String? = null,
    @SerializedName("salt") val salt: String? = null
)
