/*
 * Converts between the AircraftDB record and the Aircraft model by copying id and name. Map throws
 * NullPointerException if either stored field is null.
 */
package dranovel.data.mapper.config

import dranovel.data.base.Mapper
import dranovel.data.data.config.dict.Aircraft
import dranovel.db.data.config.AircraftDB

class AircraftMapper : Mapper<AircraftDB, Aircraft> {

    override fun map(input: AircraftDB): Aircraft {
        return Aircraft(
            input.id!!,
            input.name!!
        )
    }

    override fun reverseMap(output: Aircraft): AircraftDB {
        return AircraftDB(
            id = output.id,
            name = output.name
        )
    }
}
