/*
 * Bound service that returns an AccountAuthenticator's binder. Android runs onCreate before
 * onBind, so the lateinit field is set when onBind reads it.
 */
package app.sky.duck.account

import android.app.Service
import android.content.Intent
import android.os.IBinder

class AuthenticatorService : Service() {
  private lateinit var authenticator: AccountAuthenticator

  override fun onCreate() {
    super.onCreate()
    authenticator = AccountAuthenticator(this)
  }

  override fun onBind(intent: Intent): IBinder {
    return authenticator.iBinder
  }
}
