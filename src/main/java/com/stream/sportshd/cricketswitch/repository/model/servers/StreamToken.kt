package com.stream.sportshd.cricketswitch.repository.model.servers

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field may be null. It is neither Parcelable nor Serializable, so it cannot be put into a
 * Bundle as is.
 */
data class StreamToken(
    @c_2("token") val token: String? = null,
    @c_2("ip") val ip: String? = null,
    @c_2("salt") val salt: String? = null
)
