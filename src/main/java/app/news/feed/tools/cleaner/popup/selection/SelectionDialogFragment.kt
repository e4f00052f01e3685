/*
 * Supplies the base popup with an image, a group of named actions, a token and a preview fragment.
 * The preview fragment's callback stores the chosen selection in type before passing the fragment
 * and flag on, so sections built later see the latest choice. Each action suspends for 700 ms and
 * reports true; the first also kills background apps before waiting.
 */
package app.news.feed.tools.cleaner.popup.selection

import androidx.fragment.app.Fragment
import app.diagnostics.ProcessUtils
import app.media.model.BiCallback
import app.finger.fragment.listener.ScenePreviewFragment
import app.db.dao2.NamedAction
import app.db.dao2.ShortcutGroup
import app.db.dao2.Token
import app.news.BasePopup
import app.cache.pages.DrawableIds
import app.crypto.StringDecryptor
import guard.strings.TextDecryptor
import kotlinx.coroutines.delay

class SelectionDialogFragment : BasePopup() {
    
    // Selection reported back by the preview fragment
    var type = 1
        /**
         * Only the preview callback assigns it, so other code can read the selection but not set
         * it.
         */
        private set
    
    override val imageRes: Int get() = DrawableIds.news_tp__pop_danliangxj
    
    override fun buildSections(): ShortcutGroup {
        val items = mutableListOf<NamedAction>().apply {
            // Both branches add the same items, so the resulting list is the same for any type.
            if (type == 2)
                 addAll(buildItems())
            else
                 addAll(buildItems())
        }
        
        return ShortcutGroup(StringDecryptor.decode(byteArrayOf(), 241), "", items)
    }
    
    override fun createToken(): Token {
        return Token(
            5,
            StringDecryptor.decode(byteArrayOf(), 163),
            TextDecryptor.decode(byteArrayOf(), 43),
            "",
            TextDecryptor.decode(byteArrayOf(), 0),
            TextDecryptor.decode(byteArrayOf(), 54),
            TextDecryptor.decode(byteArrayOf(), 155),
            StringDecryptor.decode(byteArrayOf(), 147),
            TextDecryptor.decode(byteArrayOf(), 152)
        ).apply {
            index = 17
            tag = ""
        }
    }
    
    override fun createFragment(
        callback: BiCallback<Fragment, Boolean>
    ): Fragment {
    
        // The selection is recorded before forwarding, so anything the callback triggers already
        // sees the new type.
        return ScenePreviewFragment.newInstance { fragment, flag, selection ->
                type = selection
                callback.accept(fragment, flag)
            }
    }
    
    /**
     * Builds a new list on each call; delay is a suspending call, so these action bodies must run
     * inside a coroutine.
     */
    fun buildItems(): List<NamedAction> = mutableListOf(
            NamedAction(
                TextDecryptor.decode(byteArrayOf(), 102),
                action = {
                    ProcessUtils.killBackgroundApps()
                    delay(700)
                    true
                }
            ),
            NamedAction(
                TextDecryptor.decode(byteArrayOf(), 186),
                action = {
                    delay(700)
                    true
                }
            )
        )
}
