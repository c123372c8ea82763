/*
 * Reads the app's own signing signature from PackageManager and reduces its Base64 text to a
 * string of at most 44 characters. Which PackageManager call is used depends on the platform
 * version. Every failure path yields null rather than an exception. A successful result is cached,
 * and later calls return it without touching PackageManager or the context.
 */
package app.envelope

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64

/**
 * Derives a short string from the app's first signing signature, as selected by firstOrNull, and caches
 * it once derived.
 */
object SignatureHelper {

    /**
     * Assigned only inside computeSignatureString after a successful derivation. It stays unset
     * when derivation fails, so the next call retries.
     */
    private lateinit var generatedSignature: String

    /**
     * On API 33 and above, flags are passed as PackageInfoFlags. On API 29 to 32, the int flag
     * GET_SIGNING_CERTIFICATES is used. API 28 and below use the older GET_SIGNATURES path. Any
     * exception is printed and turned into null.
     */
    private fun getSigningSignature(context: Context): Signature? {
        return try {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    val info = context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong())
                    )
                    // Takes only the first of the APK's content signers. An empty signer array
                    // gives null.
                    info.signingInfo.apkContentsSigners.firstOrNull()
                }
                Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> {
                    val pkg = context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES
                    )
                    pkg.signingInfo.apkContentsSigners.firstOrNull()
                }
                else -> {
                    @Suppress("DEPRECATION")
                    val pkg = context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_SIGNATURES
                    )
                    // This older path reads signatures instead of signingInfo, and also takes only
                    // the first entry.
                    pkg.signatures.firstOrNull()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun getSignature(context: Context): String? {
        // Once cached, the value is returned regardless of which context is passed.
        if (::generatedSignature.isInitialized) return generatedSignature

        return getSigningSignature(context)?.let { signature ->
            computeSignatureString(signature)
        }
    }

    // Takes every fifth character, stopping once 22 have been collected.
    private fun compactKey(input: String): String {
        var result = ""
        var index = 0
        while (index < input.length) {
            result += input[index]
            if (result.length == 22) break
            index += 5
        }
        return result.trim()
    }

    private fun getMidpoint(input: String): Int {
        return input.length / 2
    }

    /**
     * For a Base64 string of 100 characters, mark is 50. The left half holds 50 characters and
     * compacts to 10, from indices 0 to 45. The right half runs from 50 to 98, because it drops
     * the final character, and compacts to 10. The cache holds the untrimmed join, and the return
     * value is trimmed. Any exception yields null and leaves the cache unset.
     */
    private fun computeSignatureString(sig: Signature): String? {
        return try {
            val sha = Base64.encodeToString(sig.toByteArray(), Base64.NO_WRAP)
            val mark = getMidpoint(sha)
            val left = sha.substring(0, mark)
            val right = sha.substring(mark, sha.length - 1)
            val leftKey = compactKey(left)
            val rightKey = compactKey(right)
            (leftKey + rightKey).also { generatedSignature = it }.trim()
        } catch (e: Exception) {
            null
        }
    }
}
