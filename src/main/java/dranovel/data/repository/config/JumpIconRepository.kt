/*
 * Stores and reads jump icons through the DAO, turning domain JumpIcon objects into JumpIconDB
 * rows with mapper.map on the way in and back with mapper.reverseMap on the way out. Every DAO
 * call is wrapped in withContext(Dispatchers.IO), so callers can suspend on these methods from any
 * coroutine context.
 */
package dranovel.data.repository.config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dranovel.data.data.config.dict.JumpIcon
import dranovel.data.mapper.config.JumpIconMapper
import dranovel.db.dao.JumpIconDao
import dranovel.db.data.config.JumpIconDB

class JumpIconRepository(private val dao: JumpIconDao, private val mapper: JumpIconMapper) {

    suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            dao.deleteAll()
        }
    }

    suspend fun insertAll(icons: List<JumpIcon>) {
        withContext(Dispatchers.IO) {
            dao.insertAll(icons.mapJumpIcons())
        }
    }

    /**
     * Converts each icon with mapper.map and keeps the list's order.
     */
    private fun List<JumpIcon>.mapJumpIcons(): List<JumpIconDB> {
        return map { mapper.map(it) }
    }

    suspend fun getAll(): List<JumpIcon> {
        return withContext(Dispatchers.IO) {
            dao.findAll().map { mapper.reverseMap(it) }
        }
    }

    /**
     * Ordering comes entirely from the DAO's findSorted query, while getAll returns rows in
     * whatever order findAll yields.
     */
    suspend fun getAllSorted(): List<JumpIcon> {
        return withContext(Dispatchers.IO) {
            dao.findSorted().map { mapper.reverseMap(it) }
        }
    }
}
