/*
 * Immutable pairing of a license number with a signature file name.
 */
package dranovel.data.data.jump

data class JumpSignature(
    val licenseNumber: String,
    val signatureFileName: String,
)
