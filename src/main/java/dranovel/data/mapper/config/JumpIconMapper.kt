/*
 * Converts JumpIcon models to JumpIconDB records and back, handing each nested icon to the
 * injected IconMapper. Like IconMapper, map writes toward storage.
 */
package dranovel.data.mapper.config

import io.realm.RealmList
import dranovel.data.base.Mapper
import dranovel.data.data.config.dict.Icon
import dranovel.data.data.config.dict.JumpIcon
import dranovel.db.data.config.IconDB
import dranovel.db.data.config.JumpIconDB

class JumpIconMapper(
    private val iconMapper: IconMapper
) : Mapper<JumpIcon, JumpIconDB> {

    override fun map(input: JumpIcon): JumpIconDB {
        return JumpIconDB(
            id = input.id,
            name = input.name,
            icons = mapIcons(input.icons),
            sort = input.sort
        )
    }

    /**
     * A null id throws, a null name becomes an empty string, and a null icons list becomes an
     * empty list.
     */
    override fun reverseMap(output: JumpIconDB): JumpIcon {
        return JumpIcon(
            id = output.id!!,
            name = output.name ?: "",
            sort = output.sort,
            icons = output.icons?.map { iconMapper.reverseMap(it) } ?: listOf()
        )
    }

    /**
     * The stored record takes its icons as a RealmList, so the converted icons are appended, in
     * input order, into a new one.
     */
    private fun mapIcons(icons: List<Icon>): RealmList<IconDB> {
        val list = RealmList<IconDB>()
        icons.mapTo(list) { iconMapper.map(it) }

        return list
    }
}
