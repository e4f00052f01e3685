package app.config.base.env.debug

/** The build's flags: this is a release build. */
object BuildConfig {
    const val DEBUG = false
}
