/*
 * Hashes start, the parts, the optional body and end, joined in that order, with MD5.
 */
package dranovel.api.crc

class Crc(
    private val start: String,
    private val end: String
) {
    fun generateFromParts(body: ByteArray?, vararg parts: String): String {
        val builder = ByteArrayBuilder(start).run {
            parts.forEach { append(it) }
            // A null body is skipped, so the hash covers only start, parts and end.
            body?.let { append(it) }
            append(end)
        }

        return MD5.md5(builder.build())
    }
}
