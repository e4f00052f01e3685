package app.logging

object LogSettings {
    /** Name the error lines of [ErrorLogConsumer] are filed under. */
    var target: String = ""
}
