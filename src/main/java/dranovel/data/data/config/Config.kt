/*
 * Config snapshot bundling dictionary lists with a Long timestamp. Each list may be null, which
 * differs from empty, so readers must handle both; only the timestamp is non-nullable.
 */
package dranovel.data.data.config

import dranovel.data.data.config.dict.Aircraft
import dranovel.data.data.config.dict.Canopy
import dranovel.data.data.config.dict.Country
import dranovel.data.data.config.dict.Dropzone
import dranovel.data.data.config.dict.JumpIcon
import dranovel.data.data.config.dict.Wingsuit

data class Config(
    val jumpIcons: List<JumpIcon>?,
    val dropzones: List<Dropzone>?,
    val canopies: List<Canopy>?,
    val wingsuits: List<Wingsuit>?,
    val aircrafts: List<Aircraft>?,
    val countries: List<Country>?,
    val timestamp: Long,
)
