/*
 * Checks the authenticator wiring in two ways. The first test finds the service through the
 * package manager, reads its metadata XML to compare the account type and binds it. The second
 * test stores an account and asks AccountAuthenticator for its token.
 */
package app.sky.duck.account

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import app.sky.duck.R
import app.sky.duck.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.xmlpull.v1.XmlPullParser

@RunWith(AppTestRunner::class)
class AuthenticatorServiceTest {
  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun serviceBindsTheAuthenticatorOfTheAppsAccountType() {
    // setPackage limits the query to this app's services, so single() fails if the manifest
    // declares none or more than one authenticator service.
    val intent = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.packageName)
    val service = app.packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA).single().serviceInfo
    assertEquals(AuthenticatorService::class.java.name, service.name)
    val xml = app.resources.getXml(service.metaData.getInt(AccountManager.AUTHENTICATOR_META_DATA_NAME))
    // Skips the XML prolog to the first start tag, whose accountType attribute is read as a
    // resource id, with 0 returned when it is not a resource reference.
    while (xml.next() != XmlPullParser.START_TAG) continue
    val accountType = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "accountType", 0)
    assertEquals(app.getString(R.string.account_type), app.getString(accountType))

    val binder = Robolectric.buildService(AuthenticatorService::class.java, intent).create().get().onBind(intent)
    // Reading the descriptor checks that onBind returned a binder for the framework's
    // authenticator interface.
    assertEquals("android.accounts.IAccountAuthenticator", binder.interfaceDescriptor)
  }

  @Test
  fun authTokenIsTheOneTheUserWasStoredWith() {
    val account = Account("user-1", app.getString(R.string.account_type))
    // Only TOKEN is stored because getAuthToken reads nothing else from user data; null response,
    // type and options are fine since it ignores them.
    AccountManager.get(app).addAccountExplicitly(account, "", Bundle().apply { putString(AccountConstants.TOKEN, "token-1") })
    val result = AccountAuthenticator(app).getAuthToken(null, account, null, null)
    assertEquals("token-1", result.getString(AccountManager.KEY_AUTHTOKEN))
  }
}
