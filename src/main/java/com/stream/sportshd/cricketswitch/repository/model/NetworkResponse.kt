package com.stream.sportshd.cricketswitch.repository.model

/**
 * The API's response envelope; the payload is under "data".
 */
data class NetworkResponse<T>(
    val data: T? = null
)
