/*
 * Copies a jump signature field for field between its database form and its domain form.
 */
package dranovel.data.mapper.jump

import dranovel.data.base.Mapper
import dranovel.data.data.jump.JumpSignature
import dranovel.db.data.jump.JumpSignatureDB

class JumpSignatureMapper() : Mapper<JumpSignatureDB, JumpSignature> {
    /**
     * Either `!!` throws a NullPointerException if the stored record lacks a license number or a
     * file name. JumpMapper checks only that the signature itself is non-null.
     */
    override fun map(input: JumpSignatureDB): JumpSignature =
        JumpSignature(
            licenseNumber = input.licenseNumber!!,
            signatureFileName = input.signatureFileName!!
        )

    override fun reverseMap(output: JumpSignature): JumpSignatureDB=
        JumpSignatureDB(
            licenseNumber = output.licenseNumber,
            signatureFileName = output.signatureFileName
        )
}
