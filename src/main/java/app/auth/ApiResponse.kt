/*
 * Holds one server reply as Gson fills it: an optional typed payload plus a numeric code, message
 * and status.
 */
package app.auth

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {

    @SerializedName("data")
    var data: T? = null
        private set

    @SerializedName("code")
    var code: Int = 0
        private set

    @SerializedName("message")
    var message: String = ""
        private set

    @SerializedName("status")
    var status: String = ""
        private set

}
