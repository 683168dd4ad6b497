/*
 * One feed row: the dropzone is resolved to a nullable name and icon ids are resolved to Icon
 * objects.
 */
package dranovel.domain.feed

import dranovel.data.data.config.dict.Icon
import dranovel.data.data.jump.JumpType
import java.util.Date

data class FeedJump(
    val id: String,
    val number: Int,
    val title: String?,
    val dropzoneName: String?,
    val freefallTime: Double,
    val icons: List<Icon>,
    val jumpType: JumpType,
    val date: Date
)
