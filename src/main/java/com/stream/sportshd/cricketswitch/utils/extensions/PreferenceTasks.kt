package com.stream.sportshd.cricketswitch.utils.extensions

import io.reactivex.rxjava3.core.Observable

/**
 * Key-first forms of the String extensions: reads deliver the stored value (or the default) when
 * subscribed; writes store the value when subscribed.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> getPref(key: String, default: T): Observable<T> = when (default) {
    is Boolean -> key.getBoolean(default)
    is Float -> key.getFloat(default)
    is Int -> key.getInt(default)
    is Long -> key.getLong(default)
    else -> key.getString(default.toString())
} as Observable<T>

/**
 * Three names for one String read. Each returns the extension's Observable, so nothing is read
 * before a subscriber arrives.
 */
fun prefTask(key: String, default: String) = key.getString(default)
fun getStringPref(key: String, default: String) = key.getString(default)
fun getStringPreference(key: String, default: String) = key.getString(default)
/**
 * Three names for the same Float read, matching the three Float writes below.
 */
fun getFloatPref(key: String, default: Float) = key.getFloat(default)
fun getFloatPreference(key: String, default: Float) = key.getFloat(default)
fun readFloatPreference(key: String, default: Float) = key.getFloat(default)
fun getIntPreference(key: String, default: Int) = key.getInt(default)
fun getLongPreference(key: String, default: Long) = key.getLong(default)
fun getBooleanPreference(key: String, default: Boolean) = key.getBoolean(default)

/**
 * Four names for one String write. A write is lost if its returned value is never subscribed.
 */
fun putPref(key: String, value: String) = key.putString(value)
fun putString(key: String, value: String) = key.putString(value)
fun putStringPref(key: String, value: String) = key.putString(value)
fun putStringPreference(key: String, value: String) = key.putString(value)
/**
 * Three names for one Float write. A value stored here is read back by any of the Float reads
 * above.
 */
fun putFloat(key: String, value: Float) = key.putFloat(value)
fun putFloatPref(key: String, value: Float) = key.putFloat(value)
fun saveFloatPreference(key: String, value: Float) = key.putFloat(value)
fun putIntPreference(key: String, value: Int) = key.putInt(value)
fun putLongPreference(key: String, value: Long) = key.putLong(value)
fun putBooleanPreference(key: String, value: Boolean) = key.putBoolean(value)
