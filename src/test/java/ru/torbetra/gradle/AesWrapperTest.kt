/*
 * Checks that AesWrapper round-trips a string under one secret and does not give it back under
 * another.
 */
package ru.torbetra.gradle

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class AesWrapperTest {
    @Test
    fun sameSecretGivesTextBackAndAnotherDoesNot() {
        val encrypted = AesWrapper.encrypt("ghp_token", "secret")
        assertNotEquals("ghp_token", encrypted)
        // decrypt takes the secret first, the reverse of encrypt's argument order.
        assertEquals("ghp_token", AesWrapper.decrypt("secret", encrypted))
        // A wrong secret may throw rather than return text, so a failure becomes null, which also
        // passes.
        val other = runCatching { AesWrapper.decrypt("other", encrypted) }.getOrNull()
        assertNotEquals("ghp_token", other)
    }
}
