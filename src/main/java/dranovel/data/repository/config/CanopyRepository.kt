/*
 * Gives coroutine callers access to stored canopies, and each DAO call runs on the IO dispatcher.
 * Inserts build database rows here from domain objects. Every read maps rows back to domain
 * objects through the injected mapper.
 */
package dranovel.data.repository.config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dranovel.data.data.config.dict.Canopy
import dranovel.data.mapper.config.CanopyMapper
import dranovel.db.dao.CanopyDao
import dranovel.db.data.config.CanopyDB

class CanopyRepository(
    private val dao: CanopyDao,
    private val mapper: CanopyMapper
) {

    suspend fun deleteAll(): Unit = withContext(Dispatchers.IO) {
        dao.deleteAll()
    }

    suspend fun insertAll(canopies: List<Canopy>): Unit = withContext(Dispatchers.IO) {
        dao.insertAll(mapCanopies(canopies))
    }

    suspend fun findByName(name: String): List<Canopy> = withContext(Dispatchers.IO) {
        // For an empty name it falls back to findAll, so the query returns all canopies rather
        // than filtering.
        if (name.isEmpty()) findAll()
        else dao.findByName(name).map(mapper::map)
    }

    suspend fun findAll(): List<Canopy> = withContext(Dispatchers.IO) {
        dao.findAll().map(mapper::map)
    }

    private fun mapCanopies(canopies: List<Canopy>): List<CanopyDB> {
        // Each row gets only the id and name fields.
        return canopies.map { CanopyDB(it.id, it.name) }
    }

    suspend fun findById(id: String): Canopy? = withContext(Dispatchers.IO) {
        // A missing id gives null, and no mapping is done.
        dao.findById(id)?.let(mapper::map)
    }
}
