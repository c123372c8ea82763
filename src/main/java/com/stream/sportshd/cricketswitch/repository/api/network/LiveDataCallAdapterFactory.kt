package com.stream.sportshd.cricketswitch.repository.api.network

import androidx.lifecycle.LiveData
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets ApiServices return LiveData<Resource<T>>: the call is made once, when the LiveData first
 * becomes active; a 2xx answer gives success with the body, anything else an error.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other adapter factories for this return type.
        if (getRawType(returnType) != LiveData::class.java) return null
        // A LiveData return type without a type argument fails this cast.
        val resourceType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(resourceType) != Resource::class.java) return null
        // The type inside Resource is what the converter parses the body into.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, resourceType as ParameterizedType))
    }

    private class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<Resource<R>>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<R>): LiveData<Resource<R>> = object : LiveData<Resource<R>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                // A Retrofit Call can be enqueued only once. Later activations skip the request
                // and observers get the last posted value.
                if (!started.compareAndSet(false, true)) return
                call.enqueue(object : Callback<R> {
                    override fun onResponse(call: Call<R>, response: Response<R>) {
                        // postValue, since the callback may arrive off the main thread. A 2xx
                        // answer with an empty body still counts as success, with null data.
                        postValue(
                            if (response.isSuccessful) Resource.success(response.body())
                            else Resource.error("${response.code()} ${response.message()}")
                        )
                    }

                    override fun onFailure(call: Call<R>, t: Throwable) {
                        // Falls back to toString when the throwable has no message.
                        postValue(Resource.error(t.message ?: t.toString()))
                    }
                })
            }
        }
    }
}
