/*
 * Base activity for the account authenticator's screens. onCreate picks the
 * AccountAuthenticatorResponse out of the launching intent, and subclasses store a result Bundle
 * through setAccountAuthenticatorResult. finish then sends that result, or a cancel error if none
 * was set, back to AccountManager. The response has to be read in onCreate before finish can
 * report anything.
 */
package app.sky.duck.account

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.sky.duck.R

abstract class AccountAuthenticatorAppCompatActivity : AppCompatActivity() {

  private var mAccountAuthenticatorResponse: AccountAuthenticatorResponse? = null
  private var mResultBundle: Bundle? = null
  protected val accountType: String by lazy { getString(R.string.account_type) }

  fun setAccountAuthenticatorResult(result: Bundle?) {
    mResultBundle = result
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mAccountAuthenticatorResponse = intent
      .getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
    // onRequestContinued tells AccountManager that this screen is still handling the request.
    mAccountAuthenticatorResponse?.onRequestContinued()
  }

  /**
   * Sends the result or an AccountManager.ERROR_CODE_CANCELED error if a result isn't present.
   */
  protected fun finishAccountAuthentication() {
    mAccountAuthenticatorResponse?.apply {
      if (mResultBundle != null) {
        onResult(mResultBundle)
      } else {
        onError(AccountManager.ERROR_CODE_CANCELED, "canceled")
      }
      // Cleared after the first delivery, so a later finish sends nothing and the response is
      // answered only once.
      mAccountAuthenticatorResponse = null
    }
  }

  override fun finish() {
    finishAccountAuthentication()
    super.finish()
  }

  protected abstract fun onUserAuthenticated()
}
