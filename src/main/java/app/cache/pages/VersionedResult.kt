package app.cache.pages

import oOOoooOO.Ooooo.oo0oOo.oooo00.O00ooo0O

class VersionedResult<T> {
    @O00ooo0O("res") private var result: T? = null
    @O00ooo0O("version") private var version: String = ""
    fun getResult(): T? = result
}
