/*
 * Result of a call: Success holds data, and Error holds the exception.
 */
package dranovel.data.repository.base

sealed class ApiResult<out T : Any> {

    data class Success<out T : Any>(val data: T) : ApiResult<T>()

    data class Error(val exception: java.lang.Exception) : ApiResult<Nothing>()

}
