package dranovel.data.repository.user

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.sky.duck.account.AccountConstants
import dranovel.api.DranovelApi
import dranovel.api.crc.Crc
import dranovel.core.debug.Debug
import dranovel.data.data.user.User
import dranovel.data.repository.base.BaseRepository

/**
 * The user is kept in the app's one AccountManager account of accountType: the account is named
 * by the user id, and the id and token sit in its user data under the AccountConstants keys.
 */
class UserRepository(
    private val application: Application,
    private val api: DranovelApi,
    private val accountType: String,
    crc: Crc,
    debug: Debug
) : BaseRepository(crc, debug) {

    private val accountManager: AccountManager by lazy {
        AccountManager.get(application)
    }

    /**
     * The sync workers run side by side, so without the lock two first calls could each ask the
     * server for a new user and store two accounts.
     */
    private val mutex = Mutex()

    /**
     * Returns the stored user, or a new one from the server, which is then stored. Null when no
     * user is stored and the server gives none.
     */
    suspend fun getOrCreateUser(): User? = withContext(Dispatchers.IO) {
        mutex.withLock {
            val user = getStoredUser() ?: createUser()
            user?.let { debug.setUserId(it.id) }
            user
        }
    }

    /**
     * Null when there is no account or its id or token is missing.
     */
    private fun getStoredUser(): User? {
        val account = accountManager.getAccountsByType(accountType).firstOrNull() ?: return null
        val id = accountManager.getUserData(account, AccountConstants.USER_ID) ?: return null
        val token = accountManager.getUserData(account, AccountConstants.TOKEN) ?: return null
        return User(id, token)
    }

    private suspend fun createUser(): User? {
        // There is no user yet, so the checksum covers the path alone.
        val requestCrc = crc.generateFromParts(null, DranovelApi.NEW_USER_URI)
        val response = safeApiCall({
            api.newUserAsync(requestCrc).await()
        }, "Can't create user")

        if (response == null || !response.isSuccess) {
            return null
        }

        val user = User(response.response)
        val userData = Bundle().apply {
            putString(AccountConstants.USER_ID, user.id)
            putString(AccountConstants.TOKEN, user.token)
        }
        // A user that could not be stored is still returned, so this run can sync with it.
        val added = accountManager.addAccountExplicitly(
            Account(user.id, accountType),
            AccountConstants.DEFAULT_PASSWORD,
            userData
        )
        if (!added) {
            debug.warning("Can't add account for user ${user.id}")
        }
        return user
    }

    override fun onLowMemory() {
    }

}
