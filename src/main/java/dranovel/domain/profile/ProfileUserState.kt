/*
 * Carries the avatar link, user name and newest jump date, each optional.
 */
package dranovel.domain.profile

import java.util.Date

data class ProfileUserState(
    val avatarUrl: String?,
    val userName: String?,
    val lastJumpDate: Date? = null
)
