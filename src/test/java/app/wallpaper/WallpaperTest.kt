package app.wallpaper

import android.content.Intent
import app.wallpaper.entry.WallpaperEntryActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    @Test
    fun lockScreenStopsAtAuthManagersHiddenAddress() {
        // opened by its intent: onCreate asks AuthManager, whose base URL is a hidden string decoded inline over an empty array
        val intent = Intent(RuntimeEnvironment.getApplication(), WallpaperEntryActivity::class.java)
        val error = runCatching { Robolectric.buildActivity(WallpaperEntryActivity::class.java, intent).setup() }.exceptionOrNull()
        assertTrue(error is LinkageError)
    }
}
