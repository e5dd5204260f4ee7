/*
 * Encrypts and decrypts byte arrays with AES under a key built from a text secret; Aes keeps no
 * state between calls.
 */
package aes

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** The key is the SHA-256 digest of the secret's UTF-8 bytes. */
class AesStringSecret(secret: String) {
    /**
     * A SHA-256 digest is 32 bytes, so a secret of any length yields a 256-bit AES key.
     */
    val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret.toByteArray(Charsets.UTF_8)), "AES")
}

class Aes {
    fun encrypt(data: ByteArray, secret: AesStringSecret): ByteArray = run(Cipher.ENCRYPT_MODE, data, secret)

    fun decrypt(data: ByteArray, secret: AesStringSecret): ByteArray = run(Cipher.DECRYPT_MODE, data, secret)

    /**
     * ECB with PKCS5 padding takes no IV, so equal input and key always give equal output.
     */
    private fun run(mode: Int, data: ByteArray, secret: AesStringSecret) =
        Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(mode, secret.key) }.doFinal(data)
}
