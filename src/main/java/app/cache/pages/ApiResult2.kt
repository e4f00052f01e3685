/*
 * Gson-mapped response envelope; only data is exposed, and errno stays private.
 */
package app.cache.pages

import com.google.gson.annotations.SerializedName

open class ApiResult2<T> {
    @SerializedName("data")
    private var data: T? = null
    @SerializedName("errno")
    private var errno: Int = -1
    fun getData(): T? = data
}
