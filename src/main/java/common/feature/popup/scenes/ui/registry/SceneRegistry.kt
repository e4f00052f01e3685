package common.feature.popup.scenes.ui.registry

import app.ad.flow2.AuthViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/** The popup scenes by id; [reload] drops them once they are stale (the popup reloads after five minutes). Nothing in the build adds one: the news popup's scene entries are kept out. */
class SceneRegistry private constructor() {
    private val scenes = HashMap<Int, AuthViewModel.SceneConfig>()

    /** the running [reload], if any */
    var refreshJob: Job? = null

    fun findScene(id: Int): AuthViewModel.SceneConfig? = synchronized(scenes) { scenes[id] }

    suspend fun reload() = withContext(Dispatchers.Default) { synchronized(scenes) { scenes.clear() } }

    companion object {
        private val registry by lazy { SceneRegistry() }

        fun getInstance() = registry
    }
}
