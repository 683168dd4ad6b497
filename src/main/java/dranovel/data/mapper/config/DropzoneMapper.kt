/*
 * Converts between the DropzoneDB record and the Dropzone model, field for field, across all eight
 * fields.
 */
package dranovel.data.mapper.config

import dranovel.data.base.Mapper
import dranovel.data.data.config.dict.Dropzone
import dranovel.db.data.config.DropzoneDB

class DropzoneMapper : Mapper<DropzoneDB, Dropzone> {

    /**
     * Id, name and type are asserted non-null, so a stored row missing any of them throws
     * NullPointerException. Creator, coordinates and country fields pass through without checks.
     */
    override fun map(input: DropzoneDB): Dropzone {
        return Dropzone(
            id = input.id!!,
            creatorUserID = input.creatorUserID,
            name = input.name!!,
            type = input.type!!,
            lat = input.lat,
            lon = input.lon,
            country = input.country,
            countryID = input.countryID
        )
    }

    /**
     * Copies every field back unchanged into a new DropzoneDB.
     */
    override fun reverseMap(output: Dropzone): DropzoneDB {
        return DropzoneDB(
            id = output.id,
            creatorUserID = output.creatorUserID,
            name = output.name,
            type = output.type,
            lat = output.lat,
            lon = output.lon,
            country = output.country,
            countryID = output.countryID
        )
    }
}
