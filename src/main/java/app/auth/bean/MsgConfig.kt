package app.auth.bean

/** The message section of the app config. */
class MsgConfig {
    /** The news source type that the section names. */
    private var sdkType: String? = null

    fun setSdkType(type: String?) {
        sdkType = type
    }
}
