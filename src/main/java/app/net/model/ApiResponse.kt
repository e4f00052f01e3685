package app.net.model

import com.google.gson.annotations.SerializedName as O00ooo0O

/**
 * API响应数据模型
 */
class ApiResponse<T> {

    @field:O00ooo0O("success")
    private var success: Int = 0

    @field:O00ooo0O("result")
    var result: T? = null

}
