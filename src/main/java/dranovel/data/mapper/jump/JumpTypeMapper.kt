/*
 * Translates each of the three jump types between the database enum and the domain enum, one to
 * one.
 */
package dranovel.data.mapper.jump

import dranovel.data.base.Mapper
import dranovel.data.data.jump.JumpType
import dranovel.db.data.jump.JumpTypeDB

class JumpTypeMapper : Mapper<JumpTypeDB, JumpType> {
    /**
     * Neither when has an else branch, so a constant added to either enum stops compilation until
     * a matching branch is added here.
     */
    override fun reverseMap(output: JumpType): JumpTypeDB =
        when (output) {
            JumpType.Recorded -> JumpTypeDB.Recorded
            JumpType.Manual -> JumpTypeDB.Manual
            JumpType.Unknown -> JumpTypeDB.Unknown
        }

    override fun map(input: JumpTypeDB): JumpType =
        when (input) {
            JumpTypeDB.Recorded -> JumpType.Recorded
            JumpTypeDB.Manual -> JumpType.Manual
            JumpTypeDB.Unknown -> JumpType.Unknown
        }
}
