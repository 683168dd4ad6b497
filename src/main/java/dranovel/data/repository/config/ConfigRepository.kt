/*
 * Loads the remote configuration for a user on the IO dispatcher. The request carries the locally
 * stored last-update timestamp and a checksum built from the config URI and the user's id and
 * token. The call goes through the base class's safeApiCall wrapper. A successful response is
 * mapped to Config, and anything else yields null. getConfig only reads the timestamp, so callers
 * must store a new one through setLastUpdateTimestamp.
 */
package dranovel.data.repository.config

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dranovel.api.DranovelApi
import dranovel.api.crc.Crc
import dranovel.core.debug.Debug
import dranovel.data.data.config.Config
import dranovel.data.data.user.User
import dranovel.data.mapper.config.ConfigDataMapper
import dranovel.data.repository.base.BaseRepository

class ConfigRepository(
        private val application: Application,
        private val api: DranovelApi,
        private val mapper: ConfigDataMapper,
        crc: Crc,
        debug: Debug
) : BaseRepository(crc, debug) {

    /**
     * Created on first access, so the Application is only touched once the timestamp is read or
     * written.
     */
    private val configPreferences: ConfigPreferences by lazy {
        ConfigPreferences(application)
    }

    fun setLastUpdateTimestamp(timestamp: Long) {
        configPreferences.lastUpdateTimestamp = timestamp
    }

    suspend fun getConfig(user: User) = withContext(Dispatchers.IO) {
        val lastUpdateTimestamp = configPreferences.lastUpdateTimestamp
        val requestCrc = crc.generateFromParts(null, DranovelApi.CONFIG_URI, user.id, user.token)
        val response = safeApiCall({
            api.getConfigAsync(lastUpdateTimestamp, user.id, user.token, requestCrc).await()
        }, "Can't load config")

        var config: Config? = null

        // A null or unsuccessful response leaves config null, so callers must handle a missing
        // config.
        if (response != null && response.isSuccess) {
            config = mapper.map(response.response!!)
        }

        return@withContext config
    }

    override fun onLowMemory() {

    }

}
