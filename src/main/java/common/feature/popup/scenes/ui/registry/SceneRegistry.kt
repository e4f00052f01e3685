package common.feature.popup.scenes.ui.registry

import app.ad.flow2.AuthViewModel
import app.news.feed.tools.cleaner.popup.selection.SelectionDialogFragment
import app.news.popup.CacheCleanItem
import app.news.popup.DemoSpanSource
import app.news.popup.NewsPopupSpec
import app.news.popup.NewsTopTab
import app.news.popup.PhonePopupScreen
import app.news.popup.WeChatShareCard
import app.news.popup.WifiDisconnectTip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/** The popup scenes by id (their token's index); [reload] loads the news popup's scenes again (the popup reloads after five minutes): those that load are kept. */
class SceneRegistry private constructor() {
    private val scenes = HashMap<Int, AuthViewModel.SceneConfig>()

    /** the running [reload], if any */
    var refreshJob: Job? = null

    fun findScene(id: Int): AuthViewModel.SceneConfig? = synchronized(scenes) { scenes[id] }

    suspend fun reload() = withContext(Dispatchers.Default) {
        synchronized(scenes) { scenes.clear() }
        for (create in listOf(::NewsTopTab, ::DemoSpanSource, ::WeChatShareCard, ::NewsPopupSpec, ::SelectionDialogFragment,
            ::CacheCleanItem, ::PhonePopupScreen, ::WifiDisconnectTip)) {
            val scene = create()
            if (scene.reload(null)) synchronized(scenes) { scenes[scene.token.index] = scene }
        }
    }

    companion object {
        private val registry by lazy { SceneRegistry() }

        fun getInstance() = registry
    }
}
