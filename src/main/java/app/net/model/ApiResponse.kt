/*
 * Generic response envelope that Gson fills through field reflection; result stays null when its
 * key is absent.
 */
package app.net.model

import com.google.gson.annotations.SerializedName

/**
 * API响应数据模型
 */
class ApiResponse<T> {

    @field:SerializedName("success")
    private var success: Int = 0

    @field:SerializedName("result")
    var result: T? = null

}
