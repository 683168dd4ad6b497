/*
 * Contract for debug hooks: user tagging, a build check, logging and warnings from text or
 * throwables.
 */
package dranovel.core.debug

interface Debug {

    fun setUserId(userId: String)

    fun markUser(key: String, value: Boolean)

    fun isDebugBuild(): Boolean

    fun log(message: String)

    fun warning(message: String)

    fun warning(throwable: Throwable)

}
