package util

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs text with a secret: HMAC-SHA256 of the UTF-8 text, keyed with the UTF-8 secret, as lowercase hex.
 * The live scorecard channel authorization sends it as Auth-Signature (key: the user's auth token).
 */
object HmacSigner {
    private const val ALGORITHM = "HmacSHA256"

    @JvmStatic
    @Throws(SignatureException::class, NoSuchAlgorithmException::class, InvalidKeyException::class)
    fun sign(data: String, key: String?): String {
        // A new Mac for each call, because Mac instances are not thread-safe.
        val mac = Mac.getInstance(ALGORITHM)
        // A null key throws IllegalArgumentException, which is not one of the declared exceptions.
        mac.init(SecretKeySpec(requireNotNull(key).toByteArray(Charsets.UTF_8), ALGORITHM))
        // "%02x" keeps each byte's leading zero, so the result is always 64 hex characters.
        return mac.doFinal(data.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
