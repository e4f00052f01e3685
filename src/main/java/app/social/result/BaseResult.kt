package app.social.result

/** The answer of a social-platform request: its code (1 success, 2 cancelled, 0 failed), message and fields. */
open class BaseResult {
    @JvmField
    var code: Int = 0

    @JvmField
    var message: String? = null

    @JvmField
    val params = HashMap<String, Any?>()

    val msg: String? get() = message

    fun fillMap(map: MutableMap<String, Any?>) {
        map.putAll(params)
    }
}
