/*
 * Bundles the profile result: user details, jump totals, and for each icon or name its count.
 */
package dranovel.domain.profile

import dranovel.data.data.config.dict.Icon

data class ProfileState(
    val userState: ProfileUserState,
    val summary: JumpsSummaryState,
    val icons: Map<Icon, Int>,
    val dropzones: Map<String, Int>,
    val aircrafts: Map<String, Int>,
    val canopies: Map<String, Int>,
    val wingsuits: Map<String, Int>
)
