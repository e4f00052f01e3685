package app.tnc.prefs

object PrefsNameProvider {
    /** Name of the preferences file that keeps the TNC probe config, per process [suffix]. */
    @JvmStatic
    fun getPrefsName(suffix: String): String = "tnc_config$suffix"
}
