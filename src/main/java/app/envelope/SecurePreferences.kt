package app.envelope

import android.content.Context
import android.content.SharedPreferences
import com.stream.sportshd.cricketswitch.utils.CommonUtills

object SecurePreferences {
    private var preferencesName: String? = "SecurePreferences" // default
    /**
     * The key is computed once, when the object is first accessed. That happens before init runs,
     * so it does not depend on the context.
     */
    private val key: String = CommonUtills.getCombinedHashedKey().toString()
    private lateinit var context: Context

    /**
     * Must be called before get, put or clear. Otherwise the lateinit context throws
     * UninitializedPropertyAccessException.
     */
    fun init(context: Context) {
        this.context = context
        this.preferencesName = "SecurePreferences"
    }

    /**
     * Store any encrypted value in shared preferences.
     *
     * @param key   the shared preferences key to store the encrypted value under
     * @param value the plaintext value to be encrypted
     * @return The encrypted value for the given key, or an empty string if nothing was stored
     */
    fun put(key: String, value: String?): String {
        // Null and empty values are never written, so any existing entry for the key is left as it
        // was.
        return if (value == null || value.isEmpty()) {
            ""
        } else {
            var encryptedValue = ""
            try {
                // If encryption fails or returns null, the exception is caught, nothing is
                // written, and an empty string is returned.
                encryptedValue = AesCipher.encrypt(value, SecurePreferences.key)!!
                writeRaw(key, encryptedValue)
                return encryptedValue
            } catch (e: Exception) {
                e.printStackTrace()
            }
            encryptedValue
        }
    }



    operator fun get(key: String, defaultValue: String): String {
        val raw = readRaw(key)
        // A missing entry and an empty stored string both fall through to defaultValue.
        if (raw != null && !raw.isEmpty()) {
            var decryptedValue: String? = null
            try {
                decryptedValue = AesCipher.decrypt(raw, SecurePreferences.key)
            } catch (e: Exception) {
                e.printStackTrace()
                decryptedValue = null
            }
            // A decryption failure, a null result and an empty plaintext all map to defaultValue.
            // Callers cannot tell these cases from a missing entry.
            return if (decryptedValue != null && decryptedValue.length > 0) {
                decryptedValue
            } else {
                defaultValue
            }
        }
        return defaultValue
    }

    private fun readRaw(key: String?): String? {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        return sharedPreferences.getString(key, null)
    }


    private fun writeRaw(key: String?, value: String?) {
        val sharedPreferences: SharedPreferences  = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        // apply writes asynchronously. A read made straight after put in the same process still
        // sees the new value through the in-memory SharedPreferences.
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * Removes every entry in this preferences file, not just the keys written through put.
     */
    fun clear() {
        val sharedPreferences: SharedPreferences  = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        sharedPreferences.edit().clear().apply()
    }
}
