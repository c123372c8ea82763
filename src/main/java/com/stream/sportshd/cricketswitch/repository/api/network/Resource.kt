package com.stream.sportshd.cricketswitch.repository.api.network

/**
 * A request's state with its data; errorMessage is set on error.
 */
data class Resource<out T>(val status: Status, val data: T?, val errorMessage: String?) {
    companion object {
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
        /**
         * Accepts null, so a success may carry no data.
         */
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)
        /**
         * Error never carries data.
         */
        fun <T> error(message: String): Resource<T> = Resource(Status.ERROR, null, message)
    }
}
