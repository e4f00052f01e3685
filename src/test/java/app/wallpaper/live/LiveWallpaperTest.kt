package app.wallpaper.live

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import app.export.sdk.api.wallpaper.WallpaperExport
import com.alibaba.android.arouter.launcher.ARouter
import lzx.u.x.YvhN
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class LiveWallpaperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val export get() = ARouter.getInstance().build("/export/sdk/d").navigation() as WallpaperExport

    @Test
    fun exportOpensTheLiveWallpaperPickerOnItsOwnService() {
        assertEquals("", export.getName()) // no header info yet
        export.init2(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", started.action)
        assertEquals(
            ComponentName(app, YvhN::class.java),
            started.getParcelableExtra<ComponentName>("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")
        )
        export.start(app, Intent(Intent.ACTION_VIEW))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shadowOf(app).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun onOppoItPrefersTheSystemPickerWhenOtherAppsMayOpenIt() {
        ShadowBuild.setManufacturer("OPPO")
        val picker = ComponentName.unflattenFromString("com.android.wallpaper.livepicker/.LiveWallpaperChange")!!
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = picker.packageName; name = picker.className; exported = true }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent().setComponent(picker), info)
        export.init2(app)
        assertEquals(picker, shadowOf(app).nextStartedActivity.component)
    }
}
