/*
 * Converts between the CountryDB record and the Country model by copying id and name. Map throws
 * NullPointerException when either stored field is null.
 */
package dranovel.data.mapper.config

import dranovel.data.base.Mapper
import dranovel.data.data.config.dict.Country
import dranovel.db.data.config.CountryDB

class CountryMapper : Mapper<CountryDB, Country> {

    override fun map(input: CountryDB): Country {
        return Country(
            input.id!!,
            input.name!!
        )
    }

    override fun reverseMap(output: Country): CountryDB {
        return CountryDB(
            id = output.id,
            name = output.name
        )
    }
}
