package app.wallpaper.setter

import app.bridge.core.Router
import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import kotlinx.coroutines.withContext
import oOO00O0o.oooo00.O0OO0O0

class SetWallpaperCoroutine(private val fragment: WallPaperFragment) {
    
    suspend fun setWallpaper() {

        val enabled = withContext(O0OO0O0.oooo00_4) { Router.isEnabled() }
        if (!enabled) {
            Router.init(fragment.requireContext())
        } else {
            fragment.applyWallpaper()
        }
    }
}
