package app.news

import androidx.fragment.app.Fragment
import app.ad.flow2.AuthViewModel
import app.battery.rx.LockScreenConfig
import app.db.dao2.ShortcutGroup
import app.db.dao2.Token
import app.finger.fragment.listener.ScenePreviewFragment
import app.media.model.BiCallback

/**
 * A scene of the news popup: its [token] (the texts its pages show; its index is the scene id), its picture, the actions its
 * task page runs, whether it shows now ([reload] loads what it counts, [isOverLimit] says whether that is worth showing)
 * and its page (the scene preview unless it has its own).
 */
abstract class BasePopup : AuthViewModel.SceneConfig {

    val token: Token by lazy { createToken() }

    protected abstract fun createToken(): Token

    open fun buildSections(): ShortcutGroup? = null

    open suspend fun reload(v: Any?): Boolean = true

    open fun isOverLimit(v: Any?): Boolean = true

    fun logger() = LockScreenConfig.sceneLogger()

    override fun token() = token

    override fun isEnabled(owner: AuthViewModel) = isOverLimit(owner)

    override val sceneParams
        get() = AuthViewModel.SceneParams(token.index, token.iconText.toString(), token.subtitle, token.detail, token.summary)

    override fun displayTexts() = AuthViewModel.DisplayTexts(token.name, token.title, token.detail)

    override fun createFragment(callback: BiCallback<Fragment, Boolean>): Fragment =
        ScenePreviewFragment.newInstance { page, ok, _ -> callback.accept(page, ok) }
}
