/*
 * Encrypts and decrypts strings with AES in CTR mode and Base64 text. Both methods build the key
 * the same way, from the caller's key followed by a fixed suffix, and share one fixed IV. That is
 * what lets decryption reverse encryption's output.
 */
package com.bellavex.common.utils

import android.util.Base64
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESUtils {

    /**
     * Appended to every caller key before its UTF-8 bytes become the AES key. The combined length
     * must be 16, 24 or 32 bytes. For example, a 24-character ASCII key plus these 8 characters
     * gives 32 bytes; other lengths make init throw and land in the catch.
     */
    private const val PASSWORD_PLUS = "bfbb139d"

    // Returns null when the key is empty or encryption fails
    fun encodeStringByAES(str: String, key: String): String? {
        return try {
            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            if (key.isNotEmpty()) {
                val secretKey: Key = SecretKeySpec(
                    ((key + PASSWORD_PLUS).toByteArray()),
                    "aes-256-ctr"
                )
                // Must match the IV used in decryption, or the decrypted bytes come out garbled
                // without any exception.
                val spec = IvParameterSpec("d946fc558c069d5f".toByteArray())
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, spec)
                // CTR without padding keeps the ciphertext as long as the input bytes.
                // Base64.DEFAULT ends lines with a newline, which trim removes.
                val encordeValue =
                    Base64.encode(cipher.doFinal(str.toByteArray()), Base64.DEFAULT)
                return String(encordeValue).trim()
            }

            null
        } catch (e: Throwable) {
            null
        }
    }

    // Returns an empty string when the key is empty or decryption fails
    fun decryptAESCBCPKCS7Padding(base64Message: String, key: String): String {
        var decordedValue = ""
        return try {
            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            if (key.isNotEmpty()) {
                val secretKey: Key = SecretKeySpec(
                    ((key + PASSWORD_PLUS).toByteArray()),
                    "aes-256-ctr"
                )
                val spec = IvParameterSpec("d946fc558c069d5f".toByteArray())
                cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
                // Base64.decode tolerates the line breaks the encoder emits, and the resulting
                // bytes are read back as UTF-8.
                decordedValue =
                    String(
                        cipher.doFinal(
                            Base64.decode(
                                base64Message.toByteArray(),
                                Base64.DEFAULT
                            )
                        )
                    )
            }
            decordedValue
        } catch (e: Throwable) {
            decordedValue
        }
    }

}
