package app.sdk.bridge.load

/** Why an ad load failed: the SDK's code and message, with its extra and source. */
class AdLoadError(val code: String?, val message: String?, val extra: String?, val source: String?) {
    fun describe(): String = "[$code] $message $extra $source"
}
