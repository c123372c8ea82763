package com.stream.sportshd.cricketswitch.repository.api.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Gives loading, then the IP lookup's result with the plain-text address trimmed (the lookup
 * answers with a trailing newline, which a header value must not carry).
 */
abstract class AmazonNetworkResource {

    abstract fun createCall(): LiveData<Resource<String>>

    fun asLiveData(): LiveData<Resource<String>> {
        val result = MediatorLiveData<Resource<String>>()
        result.value = Resource.loading()
        // Status and error pass through unchanged; only the data is trimmed, and null data stays
        // null.
        result.addSource(createCall()) { result.value = it.copy(data = it.data?.trim()) }
        return result
    }
}
