/*
 * Turns the ConfigData payload from the API into the Config model. Each dictionary list is
 * converted by its own private helper, including the icons nested inside jump icons. The
 * dictionaries timestamp is copied unchanged. The helpers are pure list transforms, so they share
 * no state and need no call order.
 */
package dranovel.data.mapper.config

import dranovel.api.data.config.ConfigData
import dranovel.api.data.config.ConfigNameIdData
import dranovel.api.data.config.DropzoneData
import dranovel.api.data.config.IconData
import dranovel.api.data.config.JumpIconData
import dranovel.data.base.Mapper
import dranovel.data.data.config.Config
import dranovel.data.data.config.dict.Aircraft
import dranovel.data.data.config.dict.Canopy
import dranovel.data.data.config.dict.Country
import dranovel.data.data.config.dict.Dropzone
import dranovel.data.data.config.dict.Icon
import dranovel.data.data.config.dict.JumpIcon
import dranovel.data.data.config.dict.Wingsuit

@Suppress("DuplicatedCode")
class ConfigDataMapper : Mapper<ConfigData, Config> {

    /**
     * A null dictionaries object makes every list field null. A single null list leaves only its
     * own field null, and an empty list maps to an empty list, so null and empty stay distinct.
     */
    override fun map(input: ConfigData): Config {
        return Config(
            jumpIcons = input.dictionaries?.jumpIcons?.let { mapJumpIcons(it) },
            dropzones = input.dictionaries?.dropzones?.let { mapDropzones(it) },
            canopies = input.dictionaries?.canopies?.let { mapCanopies(it) },
            wingsuits = input.dictionaries?.wingsuits?.let { mapWingsuits(it) },
            aircrafts = input.dictionaries?.aircrafts?.let { mapAircrafts(it) },
            countries = input.dictionaries?.countries?.let { mapCountries(it) },
            timestamp = input.dictionariesTimestamp
        )
    }

    /**
     * Countries, wingsuits and canopies all read the same id/name source type and differ only in
     * the model they build.
     */
    private fun mapCountries(countries: List<ConfigNameIdData>) = countries.map {
        Country(
            id = it.id,
            name = it.name
        )
    }

    private fun mapWingsuits(wingsuits: List<ConfigNameIdData>) = wingsuits.map {
        Wingsuit(
            id = it.id,
            name = it.name
        )
    }

    private fun mapCanopies(canopies: List<ConfigNameIdData>) = canopies.map {
        Canopy(
            id = it.id,
            name = it.name
        )
    }

    /**
     * Name is forced non-null with !!, so one dropzone without a name throws NullPointerException
     * and fails the whole map call. The other fields pass through unchecked.
     */
    private fun mapDropzones(dropzones: List<DropzoneData>) = dropzones.map {
        Dropzone(
            creatorUserID = it.creatorUserID,
            name = it.name!!,
            type = it.type,
            lat = it.lat,
            lon = it.lon,
            country = it.country,
            countryID = it.countryID,
            id = it.id
        )
    }

    /**
     * Each jump icon's nested icons are converted through mapIcons, keeping their order.
     */
    private fun mapJumpIcons(jumpIcons: List<JumpIconData>) = jumpIcons.map {
        JumpIcon(
            id = it.id,
            name = it.name,
            sort = it.sort,
            icons = mapIcons(it.icons)
        )
    }

    private fun mapIcons(icons: List<IconData>) = icons.map {
        Icon(
            categoryID = it.categoryID,
            name = it.name,
            iconURL = it.iconURL,
            weight = it.weight,
            sort = it.sort,
            id = it.id
        )
    }

    /**
     * Aircraft is built from positional arguments, id first and then name, unlike the named
     * arguments used by the other helpers.
     */
    private fun mapAircrafts(aircrafts: List<ConfigNameIdData>) = aircrafts.map {
        Aircraft(it.id, it.name)
    }

    override fun reverseMap(output: Config): ConfigData {
        TODO("Not yet implemented")
    }


}
