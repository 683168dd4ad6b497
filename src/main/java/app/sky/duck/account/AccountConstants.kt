/*
 * Holds key names for account data and the default password.
 */
package app.sky.duck.account

object AccountConstants {
  val USER_ID = "user_id"
  val DEFAULT_PASSWORD = ""
  val TOKEN = "account_token"
  val IS_AUTHENTICATED = "isAuthenticated"
}
