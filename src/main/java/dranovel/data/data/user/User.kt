/*
 * Holds a user's id and token, with an email that may be left out.
 */
package dranovel.data.data.user

import dranovel.api.data.user.NewUserData

data class User(
    val id: String,
    val token: String,
    val email: String? = null
) {
    /**
     * Builds from NewUserData's id and token only, so email stays null.
     */
    constructor(newUserData: NewUserData): this(newUserData.id, newUserData.token)
}
