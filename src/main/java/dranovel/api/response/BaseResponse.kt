/*
 * Generic Gson envelope pairing a status, optional error text and a payload of type T.
 */
package dranovel.api.response

import com.google.gson.annotations.SerializedName

class BaseResponse<T>(
    @SerializedName("status")
    val status: ResponseStatus,
    @SerializedName("errorDescription")
    val errorDescription: String?,
    @SerializedName("response")
    val response: T
) {
    /**
     * True only for Success; Error yields false.
     */
    val isSuccess: Boolean
        get() = status == ResponseStatus.Success
}
