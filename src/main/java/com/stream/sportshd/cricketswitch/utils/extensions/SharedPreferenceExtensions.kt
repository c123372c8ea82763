/*
 * Extension functions that treat a String as a key into SecurePreferences, wrapping each read or
 * write in an Observable that emits one value. Every value is stored as its string form and parsed
 * back on read, so a key must be read with the same type it was written with. Nothing is read or
 * written until subscription.
 */
package com.stream.sportshd.cricketswitch.utils.extensions

import app.envelope.SecurePreferences
import io.reactivex.rxjava3.core.Observable

/**
 * Observable.just already holds the value, and the write sits in doOnNext. So it happens only on
 * subscription, and again on every subscription.
 */
fun String.putLong(value: Long): Observable<Long> {
    val aes = SecurePreferences
    return Observable.just(value).doOnNext { aes.put(this, value.toString()) }
}

fun String.putString(value: String): Observable<String> {
    val aes = SecurePreferences
    return Observable.just(value).doOnNext { aes.put(this, value) }
}

fun String.getBoolean(defaultValue: Boolean): Observable<Boolean> {
    val aes = SecurePreferences
    // The read runs at subscription. toBoolean gives true only for "true" in any letter case, so a
    // stored "1" or "yes" reads as false.
    return Observable.create { it.onNext(aes.get(this, defaultValue.toString()).toBoolean()); it.onComplete() }
}

fun String.getFloat(defaultValue: Float): Observable<Float> {
    val aes = SecurePreferences
    // A stored string that isn't a float, such as text written by putString, makes toFloat throw.
    // create delivers that as onError instead of a value.
    return Observable.create { it.onNext(aes.get(this, defaultValue.toString()).toFloat()); it.onComplete() }
}

fun String.getInt(defaultValue: Int): Observable<Int> {
    val aes = SecurePreferences
    // Stored "42" emits 42, while "42.0" written by putFloat fails with NumberFormatException,
    // delivered as onError.
    return Observable.create { it.onNext(aes.get(this, defaultValue.toString()).toInt()); it.onComplete() }
}

fun String.getLong(defaultValue: Long): Observable<Long> {
    val aes = SecurePreferences
    return Observable.create { it.onNext(aes.get(this, defaultValue.toString()).toLong()); it.onComplete() }
}

fun String.getString(defaultValue: String): Observable<String> {
    val aes = SecurePreferences
    return Observable.create { it.onNext(aes.get(this, defaultValue)); it.onComplete() }
}

fun String.putBoolean(value: Boolean): Observable<Boolean> {
    val aes = SecurePreferences
    return Observable.just(value).doOnNext { aes.put(this, value.toString()) }
}

fun String.putFloat(value: Float): Observable<Float> {
    val aes = SecurePreferences
    return Observable.just(value).doOnNext { aes.put(this, value.toString()) }
}

fun String.putInt(value: Int): Observable<Int> {
    val aes = SecurePreferences
    return Observable.just(value).doOnNext { aes.put(this, value.toString()) }
}
