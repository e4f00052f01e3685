package app.embed.bridge.js.value

/** A string argument written into a JavaScript call as a quoted literal. */
class JsStringValue(val value: String) {
    override fun toString(): String = "'" + value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r") + "'"
}
