package app.news.popup

import app.ad.flow2.AuthViewModel
import app.db.dao2.AppShortcut
import app.db.dao2.Token
import java.lang.ref.WeakReference

/** Scene of a newly installed app: its page shows the app ([appInfoRef]) with the scene's texts. */
class SearchPlugin(
    app: AppShortcut,
    private val texts: AuthViewModel.DisplayTexts,
    private val token: Token
) : AuthViewModel.Settings {
    val appInfoRef = WeakReference(app)

    override fun displayTexts() = texts

    override fun token() = token
}
