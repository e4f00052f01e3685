package lzx.u.x

import android.service.wallpaper.WallpaperService

/** The app's live wallpaper service, the one the export picks in the system's live wallpaper picker. */
class YvhN : WallpaperService() {
    override fun onCreateEngine(): Engine = Engine()
}
