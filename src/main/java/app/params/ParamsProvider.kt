package app.params

import app.auth.AuthManager

/** The parameters sent with each statistics event: the session's data when asked for, else none. */
object ParamsProvider {
    fun buildParams(withSession: Boolean): HashMap<String, String> =
        HashMap<String, String>().apply { if (withSession) putAll(AuthManager.sessionData.orEmpty()) }
}
