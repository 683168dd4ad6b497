/*
 * Carries one jump's fields as an immutable data class: id, type, number, date and icon list are
 * required, while title, names, measurements and comment may be null.
 */
package dranovel.domain.jump.data

import java.util.Date

import dranovel.data.data.config.dict.Icon
import dranovel.data.data.jump.JumpType

data class JumpInfo(
    val jumpId: String,
    val jumpType: JumpType,
    val jumpTitle: String?,
    val jumpNumber: Int,
    val jumpDate: Date,
    val dropzone: String?,
    val aircraft: String?,
    val canopy: String?,
    val wingsuit: String?,
    val exitAltitude: Double?,
    val freefallTime: Double?,
    val comment: String?,
    val landingDistance: Double?,
    val openAltitude: Double?,
    val icons: List<Icon>
)
