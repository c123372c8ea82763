/*
 * Gathers helpers used across the app: a random sports icon, preference-backed flags and cached
 * app details, cache clearing, endpoint URLs and time-limited stream tokens. Several getters take
 * every third character of a string from an envelope builder. Some stop at 64 characters; the
 * hashed ones run SHA-256 over the whole result to get 64 hex characters. buildSignedStreamToken
 * uses two hashed parts as decryption keys, and getCombinedHashedKey slices two others. Preference
 * reads return their local copy, so they yield the stored value only if the subscribe callback has
 * run before return; otherwise the seeded default comes back.
 */
package com.stream.sportshd.cricketswitch.utils

import android.content.Context
import androidx.navigation.NavController
import app.envelope.AppLogger
import app.envelope.EnvelopeBuilder
import app.envelope.EnvelopeBuilder2
import app.envelope.EnvelopeBuilder3
import app.envelope.EnvelopeBuilder4
import app.envelope.EnvelopeBuilderAlt
import app.envelope.EnvelopeBuilderAlt2
import app.envelope.EnvelopeBuilderV1
import app.envelope.EnvelopeBuilderV2
import app.envelope.FallbackEnvelopeBuilder
import app.envelope.decrypt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.stream.sportshd.cricketswitch.R
import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.utils.extensions.getBooleanPreference
import com.stream.sportshd.cricketswitch.utils.extensions.getFloatPreference
import com.stream.sportshd.cricketswitch.utils.extensions.getStringPreference
import com.stream.sportshd.cricketswitch.utils.extensions.putBooleanPreference
import java.io.File
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no fields, so every call works only from its arguments, preferences, the clock, randomness
 * or the envelope builders.
 */
object CommonUtills {

    fun getRandomSportIconRes(): Int {
        val icons = listOf(
            R.drawable.ic_generic_sports_1,
            R.drawable.ic_generic_sports_2,
            R.drawable.ic_generic_sports_3,
            R.drawable.ic_generic_sports_4,
            R.drawable.ic_generic_sports_5,
            R.drawable.ic_generic_sports_6,
            R.drawable.ic_generic_sports_7,
            R.drawable.ic_generic_sports_8,
            R.drawable.ic_generic_sports_9,
            R.drawable.ic_generic_sports_10,
            R.drawable.ic_generic_sports_11,
            R.drawable.ic_generic_sports_12,
            R.drawable.ic_generic_sports_13,
            R.drawable.ic_generic_sports_14,
            R.drawable.ic_generic_sports_15,
            R.drawable.ic_generic_sports_16,
            R.drawable.ic_generic_sports_17,
            R.drawable.ic_generic_sports_18,
            R.drawable.ic_generic_sports_19,
            R.drawable.ic_generic_sports_20
        )
        // The range 0..19 covers exactly the twenty list entries, so adding or removing icons
        // means changing the range too.
        return icons[(0..19).random()]
    }

    /**
     * Reads envelope indices 0, 3, 6 and so on and stops once 64 characters are gathered. That
     * needs an envelope of at least 190 characters; a shorter one yields a shorter part.
     */
    fun getKeyPart1(): String {
        val envelope = EnvelopeBuilder3.buildEnvelope()
        var keypart = ""
        for (i in envelope.indices step 3) {
            keypart += envelope[i]
            if (keypart.length == 64) break
        }
        return keypart
    }

    /**
     * Gathers every third character with no cap, then hashes it, so the result is 64 lowercase hex
     * characters whatever the envelope length.
     */
    fun getHashedKeyPart2(): String {
        val envelope = FallbackEnvelopeBuilder.getEnvelope()
        var keypart = ""
        for (i in envelope.indices step 3) {
            keypart += envelope[i]
        }

        return sha256(keypart).toString();
    }


    /**
     * Same every-third-character walk with the 64-character cap as getKeyPart1, over a different
     * envelope.
     */
    fun getKeyPart3(): String {
        val envelope = EnvelopeBuilder4.getEnvelope()
        var keypart = ""
        for (i in envelope.indices step 3) {
            keypart += envelope[i]
            if (keypart.length == 64) break
        }
        return keypart
    }

    /**
     * Uncapped walk plus SHA-256, like getHashedKeyPart2. Its result decrypts the second key in
     * buildSignedStreamToken.
     */
    fun getHashedKeyPart4(): String {
        val envelope = EnvelopeBuilderAlt2.buildEnvelope()
        var keypart = ""
        for (i in envelope.indices step 3) {
            keypart += envelope[i]
        }
        return sha256(keypart).toString();
    }

    /**
     * For "a/b/c.m3u8" the parts are [a, b, c.m3u8] and "b" comes back. With a trailing slash,
     * "a/b/" gives [a, b, ""], which also returns "b". Input with no slash yields one part and the
     * index lookup throws.
     */
    fun getSecondLastPathSegment(urlStreaming: String): String {
        val parts = urlStreaming.split("/")
        return parts[parts.size - 2]
    }

    fun isCurrentDestination(navController: NavController, id: Int): Boolean {
        // A null current destination compares unequal to any id, so the result is false.
        return navController.currentDestination?.id == id
    }

    /**
     * 1.1f is both the read default and a sentinel. If stored is 1.2 and current is 1.3, the
     * result is true. If nothing is stored, the read gives 1.1 and the result is false. Any
     * exception, including a null from the preference, also gives false.
     */
    fun isVersionUpdated(currentVersion: Float, preferenceKey: String): Boolean {
        return try {
            var storedVersion = 1.1f
            getFloatPreference(preferenceKey, 1.1f).subscribe { storedVersion = it!! }
            AppLogger.log("PreferenceKey:$preferenceKey")
            AppLogger.log("StoredVersion:$storedVersion")
            AppLogger.log("currentVersion:$currentVersion")
            currentVersion > storedVersion && currentVersion != 1.1f && storedVersion != 1.1f
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun setIsAppDetailsChangeHandled(value: Boolean) {
        val keyISAppDetailsHandled = "keyISAppDetailsHandled"
        // Subscribing with no callbacks is what starts the write. getIsAppDetailsChangeHandled
        // reads the same key string.
        putBooleanPreference(keyISAppDetailsHandled, value).subscribe()
        AppLogger.log("setIsAppDetailsChangeHandled: $value")
    }

    fun setIsAppSettingChangeHandled(value: Boolean) {
        val keyISAppSettingHandled = "keyISAppSettingHandled"
        // Paired with getIsAppSettingsChangeHandled through the same key string.
        putBooleanPreference(keyISAppSettingHandled, value).subscribe()
        AppLogger.log("setIsAppSettingChangeHandled: $value")
    }

    /**
     * Get a sha256 hash from a string
     * @param base The origin string to hash
     * @return sha256 hash formatted as a hex String
     */
    fun sha256(base: String): String? {
        val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
        // ISO-8859-1 maps each character up to U+00FF to a single byte, so those strings hash byte
        // for byte.
        val hash: ByteArray = digest.digest(base.toByteArray(Charset.forName("iso-8859-1")))
        return toHexString(hash)
    }

    private fun toHexString(hash: ByteArray): String? {
        val hexString = StringBuilder()
        for (b in hash) {
            // Masking with 0xff turns the signed byte into 0..255. For example, -1 becomes 255 and
            // then "ff", while 10 becomes "a" and is padded to "0a". Each byte therefore adds
            // exactly two characters.
            val hex = Integer.toHexString(0xff and b.toInt())
            if (hex.length == 1) hexString.append('0')
            hexString.append(hex)

        }
        return hexString.toString()
    }


    fun getHostName(): String {
        val envelope = EnvelopeBuilder.buildEnvelope()

        var keypart = ""


        for (i in envelope.indices step 3) {
            keypart += envelope[i]

        }

        // Reads fixed positions of the gathered string, up to index 134. That needs at least 135
        // gathered characters, which means an envelope of at least 403.
        val hostname = "" + keypart[78] + keypart[57] + keypart[41] + keypart[134] + keypart[7] + keypart[117] + keypart[48] + keypart[4] + "." + keypart[110] + keypart[113] + keypart[68] + keypart[126]

        // Lowercasing uses the device's default locale.
        return hostname.lowercase(Locale.getDefault())
    }

    fun clearCache(context: Context) {
        try {
            val dir: File = context.cacheDir
            // The cache directory itself is deleted along with its contents. Any exception is
            // printed and ignored.
            deleteRecursively(dir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteRecursively(file: File?): Boolean {
        // Works depth first. The first child that fails to delete returns false at once, leaving
        // its later siblings and the parent in place. Null or a path that does not exist gives
        // false.
        return if (file != null && file.isDirectory) {
            file.list().forEach { child ->
                val deleted = deleteRecursively(File(file, child))
                if (!deleted) return false
            }
            file.delete()
        } else if (file != null && file.isFile) {
            file.delete()
        } else false
    }

    fun buildSignedStreamToken(streamToken: String, token: String, key1Encrypted: String?, key2Encrypted: String?): String {

        // Backdates the issue time by 300 seconds. The 10800-second validity therefore ends about
        // 2h55m from now. For a clock of 1,000,000 s, issue is 999,700 and expiry is 1,010,500.
        val currentTime = System.currentTimeMillis() / 1000 - (5 * 60)
        val validDuration = 60 * 60 * 3
        val expiryTime = currentTime + validDuration
        val nonce = generateRandomAlphanumeric(16)
        // The server side must join the fields in this same order: stream token, token, issue,
        // expiry, both decrypted keys, nonce. Only the trims change the inputs.
        val message = streamToken.trim() + token.trim() + currentTime + expiryTime + key1Encrypted.decrypt(
            getHashedKeyPart2()
        ) + key2Encrypted.decrypt(getHashedKeyPart4()) + nonce

        val hash: String
        hash = try {
            sha256(message).toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }

        // The hash is hex and the nonce is uppercase alphanumeric, so splitting on '-' gives
        // exactly four fields: hash, nonce, expiry, issue.
        return "$hash-$nonce-$expiryTime-$currentTime"
    }

    fun buildStreamToken(streamKey: String, token: String, clientKey: String?): String {

        val currentTime = System.currentTimeMillis() / 1000 - (5 * 60)
        val validDuration = 60 * 60 * 3
        val expiryTime = currentTime + validDuration
        val nonce = generateRandomAlphanumeric(16)
        // Same layout as the signed variant but without decryption. A null clientKey is joined as
        // the text "null".
        val message = streamKey.trim() + token.trim() + currentTime + expiryTime + clientKey + nonce

        val hash: String
        hash = try {
            sha256(message).toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }
        return "$hash-$nonce-$expiryTime-$currentTime"
    }

    fun generateRandomAlphanumeric(length: Int): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val sb = StringBuilder()
        var remaining = length
        while (remaining-- != 0) {
            // Math.random is in [0,1), so the product floors to an index 0..35. A length of n
            // appends n characters, and 0 gives an empty string.
            sb.append(chars[(Math.random() * chars.length).toInt()])
        }
        return sb.toString()
    }


    fun buildEndpointUrl(apiBaseUrl: String, type: CommonEnums): String {
        // The suffix is appended directly, so the base must end in '/'. For example, "api/"
        // becomes "api/leagues".
        return when (type) {
            CommonEnums.LEAGUES -> apiBaseUrl + "leagues"
            CommonEnums.APP_DETAILS -> apiBaseUrl + "app-details"
            CommonEnums.SCHEDULES -> apiBaseUrl + "schedules"
            CommonEnums.SERVERS -> apiBaseUrl + "servers"
            CommonEnums.STREAM_TOKEN -> apiBaseUrl + "stream-token"
        }
    }

    fun getKeyPart5(): String {
        val envelope = EnvelopeBuilderV1.getEnvelope()
        var keypart = ""
        for (i in envelope.indices step 3) {
            keypart += envelope[i]
            if (keypart.length == 64) break
        }
        return keypart
    }

    fun getHashedKeyPart6(): String {
        val envelope = EnvelopeBuilderAlt.buildEnvelope()
        var keypart = ""
        for (i in envelope.indices step 3) {
            keypart += envelope[i]
        }
        return sha256(keypart).toString();
    }

    fun getKeyPart7(): String {
        val envelope = EnvelopeBuilder2.getEnvelope()
        var keypart = ""
        for (i in envelope.indices step 3) {
            keypart += envelope[i]
            if (keypart.length == 64) break
        }
        return keypart
    }

    fun getHashedKeyPart8(): String {
        val envelope = EnvelopeBuilderV2.getEnvelope()
        var keypart = ""
        for (i in envelope.indices step 3) {
            keypart += envelope[i]
        }
        return sha256(keypart).toString();
    }

    fun getMinimumVersion(): Int {
        return 75
    }

    fun getCachedAppDetails(): AppDetails? {
        var cachedAppDetails = ""
        return try {
            val keyGtvAppDetailsData = "keyGtvAppDetailsData"
            // "defaultString" marks the absent case and makes the method return null. Malformed
            // JSON throws inside Gson, is caught, and also yields null.
            getStringPreference(keyGtvAppDetailsData, "defaultString").subscribe { cachedAppDetails = it!! }
            if (cachedAppDetails != "defaultString") {
                val type: Type = object : TypeToken<AppDetails>() {}.type
                Gson().fromJson<AppDetails>(cachedAppDetails, type)
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getCurrentDateLabel(): String {
        // The output has a two-digit day, an abbreviated month and a full weekday name, formatted
        // in the default locale.
        val dayFormat = SimpleDateFormat("dd")
        val monthFormat = SimpleDateFormat("MMM")
        val weekdayFormat = SimpleDateFormat("EEEE")
        val now = Date()
        val day = dayFormat.format(now)
        val month = monthFormat.format(now)
        val weekday = weekdayFormat.format(now)
        return "$day $month, $weekday"
    }

    fun getCombinedHashedKey(): String {
        // Both hashes are 64 characters, so these slices are in range. Each slice is 18
        // characters, giving a 36-character key.
        val hashedkeypart1 = getHashedKeyPart6().substring(23, 41)
        val hashedkeypart2 = getHashedKeyPart8().substring(8, 26)
        return hashedkeypart1 + hashedkeypart2
    }

    fun getIsAppDetailsChangeHandled(): Boolean {
        val keyISAppDetailsHandled = "keyISAppDetailsHandled"
        var getIsAppDetailsChange = false
        // Defaults to false when the flag has never been written.
        getBooleanPreference(keyISAppDetailsHandled, false).subscribe { getIsAppDetailsChange = it!! }
        AppLogger.log("getIsAppDetailsChangeHandled: $getIsAppDetailsChange")
        return getIsAppDetailsChange
    }

    fun getIsAppSettingsChangeHandled(): Boolean {
        val keyISAppSettingHandled = "keyISAppSettingHandled"
        var getIsAppSettingChange = false
        // Defaults to false when the flag has never been written, mirroring the app-details flag.
        getBooleanPreference(keyISAppSettingHandled, false).subscribe { getIsAppSettingChange = it!! }
        AppLogger.log("getIsAppSettingsChangeHandled: $getIsAppSettingChange")
        return getIsAppSettingChange
    }
}
