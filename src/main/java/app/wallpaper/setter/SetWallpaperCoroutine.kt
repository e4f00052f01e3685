/*
 * Checks Router.isEnabled on the IO dispatcher, then either initialises Router with the fragment's
 * context or has the fragment apply the wallpaper.
 */
package app.wallpaper.setter

import app.bridge.core.Router
import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class SetWallpaperCoroutine(private val fragment: WallPaperFragment) {
    
    suspend fun setWallpaper() {

        val enabled = withContext(Dispatchers.IO) { Router.isEnabled() }
        if (!enabled) {
            Router.init(fragment.requireContext())
        } else {
            fragment.applyWallpaper()
        }
    }
}
