/*
 * Translates the jump type between the protobuf enum and the domain enum.
 */
package dranovel.data.mapper.proto

import dranovel.data.base.Mapper
import dranovel.data.data.jump.JumpType
import dranovel.proto.Jump

class ProtoJumpTypeMapper : Mapper<Jump.JumpProto.JumpType, JumpType> {
    override fun map(input: Jump.JumpProto.JumpType): JumpType =
        when (input) {
            Jump.JumpProto.JumpType.MANUAL -> JumpType.Manual
            Jump.JumpProto.JumpType.RECORDED -> JumpType.Recorded
            // UNRECOGNIZED is the value protobuf gives for an enum number it does not know. It
            // maps to Unknown here, and reverseMap maps Unknown back to it.
            Jump.JumpProto.JumpType.UNRECOGNIZED -> JumpType.Unknown
        }

    override fun reverseMap(output: JumpType): Jump.JumpProto.JumpType =
        when (output) {
            JumpType.Manual -> Jump.JumpProto.JumpType.MANUAL
            JumpType.Recorded -> Jump.JumpProto.JumpType.RECORDED
            JumpType.Unknown -> Jump.JumpProto.JumpType.UNRECOGNIZED
        }
}
