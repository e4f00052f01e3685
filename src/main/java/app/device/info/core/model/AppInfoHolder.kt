package app.device.info.core.model

import android.provider.Settings
import app.di.AppComponentHolder

/** The device facts that requests send. */
object AppInfoHolder {
    class AppInfo(val deviceId: String)

    fun appInfo() = AppInfo(
        Settings.Secure.getString(AppComponentHolder.baseAppComponent.app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    )
}
