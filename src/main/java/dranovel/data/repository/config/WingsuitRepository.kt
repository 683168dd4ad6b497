/*
 * Gives callers Wingsuit objects instead of database rows. Reads turn WingsuitDB rows into
 * Wingsuit with mapper.map, and writes build WingsuitDB straight from each item's id and name.
 * Every DAO call runs inside withContext(Dispatchers.IO). A name lookup falls back to the full
 * list when the name is empty.
 */
package dranovel.data.repository.config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dranovel.data.data.config.dict.Wingsuit
import dranovel.data.mapper.config.WingsuitMapper
import dranovel.db.dao.WingsuitDao
import dranovel.db.data.config.WingsuitDB

class WingsuitRepository(private val dao: WingsuitDao, private val mapper: WingsuitMapper) {

    suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            dao.deleteAll()
        }
    }

    suspend fun insertAll(wingsuits: List<Wingsuit>) {
        withContext(Dispatchers.IO) {
            dao.insertAll(wingsuits.mapWingsuits())
        }
    }

    suspend fun findByName(name: String): List<Wingsuit> {
        return withContext(Dispatchers.IO) {
            // An empty name matches every wingsuit
            if (name.isEmpty()) {
                // This nests a second withContext on the same IO dispatcher, which keeps running
                // in place without a new dispatch.
                findAll()
            } else {
                dao.findByName(name).map { mapper.map(it) }
            }
        }
    }

    suspend fun findAll(): List<Wingsuit> {
        return withContext(Dispatchers.IO) {
            dao.findAll().map { mapper.map(it) }
        }
    }

    /**
     * Yields null when the DAO finds no row, and mapping happens only for a found row.
     */
    suspend fun findById(id: String): Wingsuit? {
        return withContext(Dispatchers.IO) {
            dao.findById(id)?.let { mapper.map(it) }
        }
    }

    /**
     * Each row is built from id and name alone, without going through the mapper.
     */
    private fun List<Wingsuit>.mapWingsuits(): List<WingsuitDB> {
        return map { WingsuitDB(it.id, it.name) }
    }
}
