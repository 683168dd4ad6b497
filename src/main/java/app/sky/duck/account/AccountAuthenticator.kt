package app.sky.duck.account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle

/**
 * The app creates its one account itself when the server hands out a new user, so every request
 * to add, confirm or update credentials from outside is unsupported; AbstractAccountAuthenticator
 * reports an UnsupportedOperationException to the caller as ERROR_CODE_UNSUPPORTED_OPERATION.
 */
class AccountAuthenticator(private val context: Context) : AbstractAccountAuthenticator(context) {

  override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle {
    throw UnsupportedOperationException()
  }

  override fun addAccount(
    response: AccountAuthenticatorResponse?,
    accountType: String?,
    authTokenType: String?,
    requiredFeatures: Array<out String>?,
    options: Bundle?
  ): Bundle {
    throw UnsupportedOperationException()
  }

  override fun confirmCredentials(
    response: AccountAuthenticatorResponse?,
    account: Account?,
    options: Bundle?
  ): Bundle {
    throw UnsupportedOperationException()
  }

  /**
   * The token is the one kept in the account's user data under AccountConstants.TOKEN.
   */
  override fun getAuthToken(
    response: AccountAuthenticatorResponse?,
    account: Account,
    authTokenType: String?,
    options: Bundle?
  ): Bundle {
    val token = AccountManager.get(context).getUserData(account, AccountConstants.TOKEN)
    return Bundle().apply {
      putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
      putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
      putString(AccountManager.KEY_AUTHTOKEN, token)
    }
  }

  override fun getAuthTokenLabel(authTokenType: String?): String? = null

  override fun updateCredentials(
    response: AccountAuthenticatorResponse?,
    account: Account?,
    authTokenType: String?,
    options: Bundle?
  ): Bundle {
    throw UnsupportedOperationException()
  }

  override fun hasFeatures(
    response: AccountAuthenticatorResponse?,
    account: Account?,
    features: Array<out String>?
  ): Bundle {
    return Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) }
  }
}
