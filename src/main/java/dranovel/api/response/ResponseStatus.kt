/*
 * Status values that Gson reads from the lowercase strings "success" and "error".
 */
package dranovel.api.response

import com.google.gson.annotations.SerializedName

enum class ResponseStatus {
    @SerializedName("success")
    Success,
    @SerializedName("error")
    Error
}
