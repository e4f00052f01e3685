package app.cache.pages

import app.json.JsonKey

open class ApiResult2<T> {
    @JsonKey("data")
    private var data: T? = null
    @JsonKey("errno")
    private var errno: Int = -1
    fun getData(): T? = data
}
