/*
 * Reads icon rows from IconDao, either for a list of ids or for all rows, and converts each one to
 * an Icon with mapper.reverseMap. Neither call switches dispatcher.
 */
package dranovel.data.repository.config

import dranovel.data.data.config.dict.Icon
import dranovel.data.mapper.config.IconMapper
import dranovel.db.dao.IconDao

class IconRepository(
  private val dao: IconDao,
  private val mapper: IconMapper
) {
  suspend fun getIcons(ids: List<String>): List<Icon> =
    dao.getIcons(ids).map(mapper::reverseMap)

  suspend fun getAllIcons(): List<Icon> =
    dao.findAll().map(mapper::reverseMap)
}
