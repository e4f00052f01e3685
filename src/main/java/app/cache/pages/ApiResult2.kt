package app.cache.pages

import com.google.gson.annotations.SerializedName as JsonKey

open class ApiResult2<T> {
    @JsonKey("data")
    private var data: T? = null
    @JsonKey("errno")
    private var errno: Int = -1
    fun getData(): T? = data
}
