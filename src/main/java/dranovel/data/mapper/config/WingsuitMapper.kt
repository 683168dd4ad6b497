/*
 * Converts between the WingsuitDB record and the Wingsuit model by copying id and name. Map throws
 * NullPointerException if either stored field is null.
 */
package dranovel.data.mapper.config

import dranovel.data.base.Mapper
import dranovel.data.data.config.dict.Wingsuit
import dranovel.db.data.config.WingsuitDB

class WingsuitMapper : Mapper<WingsuitDB, Wingsuit> {

    override fun map(input: WingsuitDB): Wingsuit {
        return Wingsuit(
            input.id!!,
            input.name!!
        )
    }

    override fun reverseMap(output: Wingsuit): WingsuitDB {
        return WingsuitDB(
            id = output.id,
            name = output.name
        )
    }
}
