/*
 * Lets callers work with Dropzone objects over DropzoneDao. Writes turn each Dropzone into a
 * DropzoneDB row with mapper.reverseMap, and reads turn rows back with mapper.map. All methods
 * except getDropzoneById switch to Dispatchers.IO; that one runs on the caller's dispatcher.
 */
package dranovel.data.repository.config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dranovel.data.data.config.dict.Dropzone
import dranovel.data.mapper.config.DropzoneMapper
import dranovel.db.dao.DropzoneDao
import dranovel.db.data.config.DropzoneDB

class DropzoneRepository(
  private val dao: DropzoneDao,
  private val mapper: DropzoneMapper,
) {
  suspend fun deleteAll(): Unit = withContext(Dispatchers.IO) {
    dao.deleteAll()
  }

  suspend fun insertAll(dropzones: List<Dropzone>): Unit = withContext(Dispatchers.IO) {
    dao.insertAll(mapDropzones(dropzones))
  }

  private fun mapDropzones(dropzones: List<Dropzone>): List<DropzoneDB> =
    dropzones.map(mapper::reverseMap)

  suspend fun findAll(): List<Dropzone> = withContext(Dispatchers.IO) {
    dao.findAll().map(mapper::map)
  }

  suspend fun findByName(name: String): List<Dropzone> = withContext(Dispatchers.IO) {
    // An empty name skips the DAO name query and returns every dropzone through findAll.
    if (name.isEmpty())
      findAll()
    else
      dao.findByName(name).map(mapper::map)
  }

  /**
   * Yields null when the DAO finds no row for the id, since the mapper is only applied to a
   * non-null result.
   */
  suspend fun getDropzoneById(id: String) = dao.findById(id)?.let(mapper::map)
}
