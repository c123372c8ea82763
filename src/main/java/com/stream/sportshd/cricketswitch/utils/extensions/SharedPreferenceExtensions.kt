package com.stream.sportshd.cricketswitch.utils.extensions

import app.envelope.SecurePreferences
import sb.b_2

/**
 * Values are stored as their toString text under the receiver as key, and the typed getters parse
 * them back.
 */
fun String.putLong(value: Long): b_2<Long> {
    val aes = SecurePreferences
    return b_2.e(value).d { aes.put(this, value.toString()) }
}

fun String.putString(value: String): b_2<String> {
    val aes = SecurePreferences
    return b_2.e(value).d { aes.put(this, value) }
}

fun String.getBoolean(defaultValue: Boolean): b_2<Boolean> {
    val aes = SecurePreferences
    // toBoolean gives false for any text other than "true", ignoring case.
    return b_2.b { it.b(aes.get(this, defaultValue.toString()).toBoolean()); it.a() }
}

fun String.getFloat(defaultValue: Float): b_2<Float> {
    val aes = SecurePreferences
    return b_2.b { it.b(aes.get(this, defaultValue.toString()).toFloat()); it.a() }
}

fun String.getInt(defaultValue: Int): b_2<Int> {
    val aes = SecurePreferences
    // Stored text that is not a valid number makes toInt, toFloat or toLong throw
    // NumberFormatException; the default is not used then.
    return b_2.b { it.b(aes.get(this, defaultValue.toString()).toInt()); it.a() }
}

fun String.getLong(defaultValue: Long): b_2<Long> {
    val aes = SecurePreferences
    return b_2.b { it.b(aes.get(this, defaultValue.toString()).toLong()); it.a() }
}

fun String.getString(defaultValue: String): b_2<String> {
    val aes = SecurePreferences
    return b_2.b { it.b(aes.get(this, defaultValue)); it.a() }
}

fun String.putBoolean(value: Boolean): b_2<Boolean> {
    val aes = SecurePreferences
    return b_2.e(value).d { aes.put(this, value.toString()) }
}

fun String.putFloat(value: Float): b_2<Float> {
    val aes = SecurePreferences
    return b_2.e(value).d { aes.put(this, value.toString()) }
}

fun String.putInt(value: Int): b_2<Int> {
    val aes = SecurePreferences
    return b_2.e(value).d { aes.put(this, value.toString()) }
}
