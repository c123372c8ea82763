package app.envelope

/**
 * AES text decrypted with the given seed, or null when it is null or does not decrypt.
 */
fun String?.decrypt(seed: String): String? = AesCipher.decrypt(this, seed)
