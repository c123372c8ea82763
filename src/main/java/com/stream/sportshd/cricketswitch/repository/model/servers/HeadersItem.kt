package com.stream.sportshd.cricketswitch.repository.model.servers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeadersItem(
    @p9.c_2("keyName")
    val name: String? = null,
    @p9.c_2("keyValue")
    val value: String? = null
) : Parcelable
