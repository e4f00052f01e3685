package app.wallpaper

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.wallpaper.setter.SetWallpaperCoroutine
import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import com.wcpandroidvce.pkctsapple.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetWallpaperTest {
    @Test
    fun wallpaperPageStopsAtTheWallpaperManager() {
        // the app's start turned the router on, so the page applies its image; on this host (Robolectric 4.18.1, SDK 35)
        // WallpaperManager's class cannot load: its shadow names SDK 36's WallpaperDescription
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = WallPaperFragment().apply {
            arguments = Bundle().apply { putInt(WallPaperFragment.KEY_WALLPAPER, R.drawable.ad_bg_full_native) }
        }
        host.supportFragmentManager.beginTransaction().add(page, null).commitNow()
        val error = runCatching { runBlocking { SetWallpaperCoroutine(page).setWallpaper() } }.exceptionOrNull()
        assertEquals("android/app/wallpaper/WallpaperDescription", (error as NoClassDefFoundError).message)
        assertTrue(error.stackTrace.any { it.methodName == "applyWallpaper" })
    }
}
