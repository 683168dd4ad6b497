/*
 * Gathers byte arrays and strings, then joins them in the order they were appended into one array.
 * Strings are encoded with Kotlin's default UTF-8.
 */
package dranovel.api.crc

internal class ByteArrayBuilder {
    /**
     * Kept in step with each append, so build can size its result in one allocation.
     */
    private var totalLength: Int = 0
    private val arrays = ArrayList<ByteArray>()

    constructor(byteArray: ByteArray) {
        append(byteArray)
    }

    constructor(string: String) {
        append(string)
    }

    fun append(string: String): ByteArrayBuilder {
        return append(string.toByteArray())
    }

    fun append(byteArray: ByteArray): ByteArrayBuilder {
        totalLength += byteArray.size
        arrays.add(byteArray)
        return this
    }

    /**
     * Appending "ab" and then three bytes gives a length of 5, with copies at offsets 0 and 2.
     */
    fun build(): ByteArray {
        var offset = 0
        val result = ByteArray(totalLength)
        arrays.forEach {
            System.arraycopy(
                it, 0,
                result, offset,
                it.size
            )
            offset += it.size
        }
        return result
    }
}
