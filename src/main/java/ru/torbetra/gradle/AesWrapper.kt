/*
 * Converts a string to Base64 ciphertext under a string key and back, reading decrypted bytes as
 * UTF-8; decrypt takes the key first, encrypt second.
 */
package ru.torbetra.gradle

import aes.Aes
import aes.AesStringSecret
import com.soywiz.krypto.encoding.base64
import com.soywiz.krypto.encoding.fromBase64

object AesWrapper {
    val aes = Aes()

    fun encrypt(
        strToEncrypt: String,
        secretKey: String
    ) = aes.encrypt(strToEncrypt.toByteArray(), AesStringSecret(secretKey)).base64

    fun decrypt(
        secretKey: String,
        strToDecrypt: String
    ) = aes.decrypt(strToDecrypt.fromBase64(), AesStringSecret(secretKey)).toString(Charsets.UTF_8)
}
