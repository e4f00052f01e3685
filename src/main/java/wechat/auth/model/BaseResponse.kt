/*
 * Holds the errcode and errmsg keys that Gson reads for each subclass response.
 */
package wechat.auth.model

import com.google.gson.annotations.SerializedName

open class BaseResponse(
        @SerializedName("errcode")
        private val errcode: Int? = 0,
        @SerializedName("errmsg")
        private val errmsg: String? = ""
)
