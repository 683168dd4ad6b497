/*
 * Converts between the CanopyDB record and the Canopy model by copying id and name. Map throws
 * NullPointerException when either stored field is null.
 */
package dranovel.data.mapper.config

import dranovel.data.base.Mapper
import dranovel.data.data.config.dict.Canopy
import dranovel.db.data.config.CanopyDB

class CanopyMapper : Mapper<CanopyDB, Canopy> {

    override fun map(input: CanopyDB): Canopy {
        return Canopy(
            input.id!!,
            input.name!!
        )
    }

    override fun reverseMap(output: Canopy): CanopyDB {
        return CanopyDB(
            id = output.id,
            name = output.name
        )
    }
}
