package com.stream.sportshd.cricketswitch.repository.api.network

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.envelope.NetworkChecker

/**
 * Gives loading, then the call's result; with no network, an error without making the call.
 */
abstract class NetworkResource<T>(private val context: Context) {

    abstract fun createCall(): LiveData<Resource<T>>

    fun asLiveData(): LiveData<Resource<T>> {
        val result = MediatorLiveData<Resource<T>>()
        result.value = Resource.loading()
        // Checked once, when asLiveData is called. Offline, createCall is never invoked.
        if (NetworkChecker.isNetworkAvailable(context)) {
            // Values from the call pass through unchanged.
            result.addSource(createCall()) { result.value = it }
        } else {
            result.value = Resource.error("No internet connection")
        }
        return result
    }
}
