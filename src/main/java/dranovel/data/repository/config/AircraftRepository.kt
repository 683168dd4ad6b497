/*
 * Wraps the aircraft DAO so coroutine callers can clear, bulk-insert and query stored aircraft,
 * and every DAO call runs on the IO dispatcher. Writes turn domain objects into database rows
 * here. Reads turn rows back into domain objects through the injected mapper.
 */
package dranovel.data.repository.config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dranovel.data.data.config.dict.Aircraft
import dranovel.data.mapper.config.AircraftMapper
import dranovel.db.dao.AircraftDao
import dranovel.db.data.config.AircraftDB

class AircraftRepository(
    private val dao: AircraftDao,
    private val mapper: AircraftMapper
) {

    suspend fun deleteAll(): Unit = withContext(Dispatchers.IO) {
        dao.deleteAll()
    }

    suspend fun insertAll(aircrafts: List<Aircraft>): Unit = withContext(Dispatchers.IO) {
        dao.insertAll(mapAircrafts(aircrafts))
    }

    suspend fun findByName(name: String): List<Aircraft> = withContext(Dispatchers.IO) {
        // An empty name means no filter, so it returns every aircraft instead of running a name
        // query.
        if (name.isEmpty()) findAll()
        else dao.findByName(name).map(mapper::map)
    }

    suspend fun findAll(): List<Aircraft> = withContext(Dispatchers.IO) {
        dao.findAll().map(mapper::map)
    }

    suspend fun findById(id: String): Aircraft? = withContext(Dispatchers.IO) {
        // Returns null when no row has this id, and the mapper runs only on a row that was found.
        dao.findById(id)?.let(mapper::map)
    }

    /**
     * Copies only id and name into each row.
     */
    private fun mapAircrafts(aircrafts: List<Aircraft>): List<AircraftDB> {
        return aircrafts.map { AircraftDB(it.id, it.name) }
    }

}
