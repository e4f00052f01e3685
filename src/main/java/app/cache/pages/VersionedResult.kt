package app.cache.pages

import com.google.gson.annotations.SerializedName as O00ooo0O

class VersionedResult<T> {
    @O00ooo0O("res") private var result: T? = null
    @O00ooo0O("version") private var version: String = ""
    fun getResult(): T? = result
}
