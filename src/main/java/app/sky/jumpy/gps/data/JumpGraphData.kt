/*
 * Holds a track's graph series as parallel double arrays, together with a count. Equality and
 * hashing use the array contents instead of array identity, which the generated data class methods
 * would use, so equal copies compare and hash the same.
 */
package app.sky.jumpy.gps.data

data class JumpGraphData(
    val count: Long,
    val timestamp: DoubleArray,
    val altitude: DoubleArray,
    val verticalSpeed: DoubleArray,
    val horizontalSpeed: DoubleArray,
    val gForce: DoubleArray,
    val glideRatio: DoubleArray
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is JumpGraphData) return false

    if (count != other.count) return false
    if (!timestamp.contentEquals(other.timestamp)) return false
    if (!altitude.contentEquals(other.altitude)) return false
    if (!verticalSpeed.contentEquals(other.verticalSpeed)) return false
    if (!horizontalSpeed.contentEquals(other.horizontalSpeed)) return false
    if (!gForce.contentEquals(other.gForce)) return false
    if (!glideRatio.contentEquals(other.glideRatio)) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds in the count, then each array's content hash in declaration order, multiplying by 31
    // between steps, the same order in which equals checks them.
    var result = count.hashCode()
    result = 31 * result + timestamp.contentHashCode()
    result = 31 * result + altitude.contentHashCode()
    result = 31 * result + verticalSpeed.contentHashCode()
    result = 31 * result + horizontalSpeed.contentHashCode()
    result = 31 * result + gForce.contentHashCode()
    result = 31 * result + glideRatio.contentHashCode()
    return result
  }
}
