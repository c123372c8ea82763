package app.envelope;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-ECB/PKCS5 helper with key derived via SHA-1 digest of the UTF-8 seed,
 * zero-padded to 32 bytes. The key is kept in static fields.
 */
public abstract class AesCipher {
        private static byte[] keyBytes;
        private static SecretKeySpec key;

        public static String decrypt(String cipherText, String seed) {
                try {
                        // setKey overwrites the shared static key, so it must run before init;
                        // each call re-derives the key from its own seed.
                        setKey(seed);
                        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
                        cipher.init(Cipher.DECRYPT_MODE, key);
                        // java.util.Base64 exists only from API 26 (Android O); older devices take
                        // the android.util.Base64 path below.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText)));
                        }
                        return new String(cipher.doFinal(android.util.Base64.decode(cipherText, android.util.Base64.DEFAULT)));
                } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                }
        }

        public static String encrypt(String plainText, String seed) {
                try {
                        setKey(seed);
                        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                        cipher.init(Cipher.ENCRYPT_MODE, key);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                return Base64.getEncoder().encodeToString(cipher.doFinal(plainText.getBytes("UTF-8")));
                        }
                        return android.util.Base64.encodeToString(cipher.doFinal(plainText.getBytes("UTF-8")), android.util.Base64.DEFAULT);
                } catch (Exception e) {
                        return null;
                }
        }

        public static void setKey(String seed) {
                try {
                        keyBytes = seed.getBytes("UTF-8");
                        MessageDigest digest = MessageDigest.getInstance("SHA-1");
                        // A SHA-1 digest is always 20 bytes, which is not a valid AES key length
                        // by itself.
                        keyBytes = digest.digest(keyBytes);
                        // Copying to 32 bytes appends 12 zero bytes (20 + 12 = 32), giving a
                        // 256-bit AES key; the same seed always yields the same key.
                        keyBytes = Arrays.copyOf(keyBytes, 32);
                        key = new SecretKeySpec(keyBytes, "AES");
                } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                }
        }
}
