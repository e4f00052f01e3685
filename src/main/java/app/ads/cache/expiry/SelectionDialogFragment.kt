package app.ads.cache.expiry

import app.auth.AuthManager

/** The ad cache's expiry config: its expiry in seconds, as text, from the session's app settings (60 when none), as SyncWorker's config reads it. */
class SelectionDialogFragment {
    val timeoutText: String
        get() = (AuthManager.instance.session.appSettings?.timeoutMs ?: 60).toString()
}
