/*
 * Converts a nullable jump signature between protobuf and domain form, and null maps to null both
 * ways. The proto's signatureURL field carries the domain signatureFileName unchanged.
 */
package dranovel.data.mapper.proto

import dranovel.data.base.Mapper
import dranovel.data.data.jump.JumpSignature
import dranovel.proto.Jump

class ProtoJumpSignatureMapper : Mapper<Jump.SignatureProto?, JumpSignature?> {
    override fun map(input: Jump.SignatureProto?): JumpSignature? =
        input?.let {
            JumpSignature(
                licenseNumber = it.licenseNumber,
                signatureFileName = it.signatureURL
            )
        }

    /**
     * The builder is only reached for a non-null signature; a null input returns null without
     * building anything.
     */
    override fun reverseMap(output: JumpSignature?): Jump.SignatureProto? =
        output?.let {
            Jump.SignatureProto.newBuilder()
                .setLicenseNumber(it.licenseNumber)
                .setSignatureURL(it.signatureFileName)
                .build()
        }
}
