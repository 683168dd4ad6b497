/*
 * Adds mean-of-list extensions for vectors and quaternions, summing each component as a float,
 * then dividing by size.
 */
package app.tracker

fun List<Vector>.average(): Vector {
    var x = 0f
    var y = 0f
    var z = 0f
    forEach {
        x += it.x
        y += it.y
        z += it.z
    }

    // An empty list gives 0f / 0, so every component is NaN.
    return Vector(x / size, y / size, z / size)
}

// Component-wise mean of the quaternions
@JvmName("averageQuaternions")
fun List<Quaternion>.average(): Quaternion {
    var x = 0f
    var y = 0f
    var z = 0f
    var w = 0f

    forEach {
        x += it.x
        y += it.y
        z += it.z
        w += it.w
    }

    return Quaternion(x / size, y / size, z / size, w / size)
}
