/*
 * Pairs a status code with an optional byte array. Equality and hashing compare the array contents
 * rather than the references, so results with equal bytes are equal.
 */
package app.sky.jumpy.gps.data

data class ByteArrayResult(val status: Int, val result: ByteArray? = null) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ByteArrayResult) return false

    if (status != other.status) return false
    if (result != null) {
      if (other.result == null) return false
      if (!result.contentEquals(other.result)) return false
    } else if (other.result != null) return false

    return true
  }

  override fun hashCode(): Int {
    var result = status
    result = 31 * result + (this.result?.contentHashCode() ?: 0)
    return result
  }
}
