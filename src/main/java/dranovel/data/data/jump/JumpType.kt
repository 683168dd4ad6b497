/*
 * Fixed set of three values a Jump's jumpType can hold.
 */
package dranovel.data.data.jump

enum class JumpType {
    Recorded,
    Manual,
    Unknown,
}
