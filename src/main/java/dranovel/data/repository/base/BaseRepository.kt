/*
 * Base for repositories that run suspend HTTP calls and turn thrown exceptions or unsuccessful
 * responses into an ApiResult, or into null via safeApiCall.
 */
package dranovel.data.repository.base

import java.io.IOException
import retrofit2.Response
import dranovel.api.crc.Crc
import dranovel.core.debug.Debug

abstract class BaseRepository(
    val crc: Crc,
    protected val debug: Debug
) {

    abstract fun onLowMemory()

    protected suspend fun <T : Any> safeApiResult(
        call: suspend () -> Response<T>,
        errorMessage: String
    ): ApiResult<T> {

        val response: Response<T>

        try {

            response = call.invoke()

        } catch (e: Exception) {
            // A call that throws yields Error with the original exception, not the custom message.
            return ApiResult.Error(e)
        }

        if (response.isSuccessful) {
            return ApiResult.Success(response.body()!!)
        }

        // A non-2xx status wraps errorMessage in an IOException.
        return ApiResult.Error(
            IOException("Error Occurred during getting safe Api result, Custom ERROR - $errorMessage")
        )

    }

    suspend fun <T : Any> safeApiCall(call: suspend () -> Response<T>, errorMessage: String): T? {
        val result = safeApiResult(call, errorMessage)
        return when (result) {

            is ApiResult.Success -> result.data

            is ApiResult.Error -> {
                // Either kind of error is logged as a warning before null is returned.
                debug.warning(result.exception)
                null
            }

        }
    }

}
