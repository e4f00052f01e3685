package app.net.model

import oOOoooOO.Ooooo.oo0oOo.oooo00.O00ooo0O

/**
 * API响应数据模型
 */
class ApiResponse<T> {

    @field:O00ooo0O("success")
    private var success: Int = 0

    @field:O00ooo0O("result")
    var result: T? = null

}
