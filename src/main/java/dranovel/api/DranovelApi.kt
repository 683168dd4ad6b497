/*
 * Declares the HTTP endpoints of the service as a Retrofit interface, each returning a Deferred
 * that completes with the full Response, so callers can check the status before reading the body.
 * Every request carries a CRC header, and all except new-user also send user id and token. Config
 * and jump sync send a last-update timestamp, and raw track sends a jump id. Implementations come
 * from DranovelApiFactory.create.
 */
package dranovel.api

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

import dranovel.api.data.config.ConfigData
import dranovel.api.data.user.NewUserData
import dranovel.api.response.BaseResponse

interface DranovelApi {

    /**
     * The header names are shared with the factory, which uses TOKEN to keep that header out of
     * its logs.
     */
    companion object {
        const val CONFIG_URI = "/api/1/config"
        const val SYNC_JUMPS_URI = "/api/1/syncJumpsProto"
        const val RAW_TRACK_URI = "/api/1/rawTrackProto"
        const val NEW_USER_URI = "/api/1/newUser"

        const val TOKEN = "TOKEN"
        const val USER_ID = "USERID"
        const val CRC = "CRC"
    }

    /**
     * Gson parses the body into BaseResponse<ConfigData>.
     */
    @GET(CONFIG_URI)
    fun getConfigAsync(
        @Header("LASTUPDATETIMESTAMP") lastUpdateTimestamp: Long,
        @Header(USER_ID) userId: String,
        @Header(TOKEN) token: String,
        @Header(CRC) crc: String
    ): Deferred<Response<BaseResponse<ConfigData>>>

    /**
     * The body goes out and comes back as raw bytes, so the caller encodes and decodes it.
     */
    @POST(SYNC_JUMPS_URI)
    fun syncJumpsProtoAsync(
        @Header("LASTUPDATETIMESTAMP") lastUpdateTimestamp: Long,
        @Header(USER_ID) userId: String,
        @Header(TOKEN) token: String,
        @Header(CRC) crc: String,
        @Body body: RequestBody
    ): Deferred<Response<ResponseBody>>

    @POST(RAW_TRACK_URI)
    fun rawTrackAsync(
        @Header(USER_ID) userId: String,
        @Header(TOKEN) token: String,
        @Header("jumpID") jumpID: String,
        @Header(CRC) crc: String,
        @Body body: RequestBody
    ): Deferred<Response<ResponseBody>>

    /**
     * Sends only the CRC header, since no user id or token exists yet.
     */
    @GET(NEW_USER_URI)
    fun newUserAsync(
        @Header(CRC) crc: String
    ): Deferred<Response<BaseResponse<NewUserData>>>
}
