/*
 * Gson-mapped wrapper holding a result and a version. Only the result can be read.
 */
package app.cache.pages

import com.google.gson.annotations.SerializedName

class VersionedResult<T> {
    @SerializedName("res") private var result: T? = null
    @SerializedName("version") private var version: String = ""
    fun getResult(): T? = result
}
