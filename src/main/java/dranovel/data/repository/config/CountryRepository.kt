/*
 * Stores and queries countries in the local database through CountryDao. It converts domain
 * Country objects to CountryDB rows on write and maps rows back through CountryMapper on read.
 * Every public call switches to the IO dispatcher, so callers may invoke it from the main thread.
 */
package dranovel.data.repository.config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dranovel.data.data.config.dict.Country
import dranovel.data.mapper.config.CountryMapper
import dranovel.db.dao.CountryDao
import dranovel.db.data.config.CountryDB

class CountryRepository(
        private val dao: CountryDao,
        private val mapper: CountryMapper
) {

    suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            dao.deleteAll()
        }
    }

    suspend fun insertAll(countries: List<Country>) {
        withContext(Dispatchers.IO) {
            dao.insertAll(mapCountries(countries))
        }
    }

    suspend fun findByName(name: String): List<Country> = withContext(Dispatchers.IO) {
            // An empty search string returns the full list: findByName("") gives the same result
            // as findAll().
            if (name.isEmpty()) {
                return@withContext findAll()
            } else {
                return@withContext dao.findByName(name).map {
                    mapper.map(it)
                }
            }
        }

    suspend fun findAll(): List<Country> = withContext(Dispatchers.IO) {
            return@withContext dao.findAll().map {
                mapper.map(it)
            }
        }

    /**
     * Only id and name are carried into the database row.
     */
    private fun mapCountries(countries: List<Country>): List<CountryDB> {
        return countries.map {
            CountryDB(it.id, it.name)
        }
    }

}
