package app.settings.launch

import android.content.Context

/**
 * 设置打开器接口
 */
interface SettingsOpener {
    val checker: SettingsChecker get() = SettingsChecker
    fun openPermissionSettings(context: Context): Boolean
    fun openActivityAction(context: Context): Boolean
    fun showFallback(context: Context): Boolean
    fun openGallerySettings(context: Context): Boolean
    fun openDocumentsSettings(context: Context): Boolean
    fun openSecuritySettings(context: Context): Boolean
    fun openComponentSettings(context: Context): Boolean
}
