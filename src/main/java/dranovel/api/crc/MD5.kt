package dranovel.api.crc

import java.security.MessageDigest

object MD5 {
    /**
     * Lowercase hex, two digits per byte, so the result is always 32 characters.
     */
    fun md5(bytes: ByteArray): String {
        val digest = MessageDigest.getInstance("MD5").digest(bytes)
        return digest.joinToString("") { "%02x".format(it) }
    }
}
