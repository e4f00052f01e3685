/*
 * Decides whether the app may read storage. Below API 30 (R) it always may; from R on it needs a
 * matching persisted read URI grant. requestReadAccess first checks a foreground-plus-preference
 * shortcut, then that grant. If neither holds, it opens an ARouter page carrying the given value
 * and reports false.
 */
package app.storage

import android.content.Context
import android.os.Build
import app.ads.cache.AppProxy
import app.storage2.PrefsHelper
import app.codec.base64.Base64Decoder
import com.alibaba.android.arouter.launcher.ARouter
import StringDecryptor.StringDecryptor.StringDecoder

object StorageUtils {

    @JvmStatic
    fun hasPersistedUriPermission(context: Context): Boolean {
        if (!isScopedStorage()) return true
        try {
            // A grant counts only if it has read permission and its URI string exactly equals the
            // decoded value; all other grants are ignored.
            val persistedUris = context.contentResolver.persistedUriPermissions
            for (uriPermission in persistedUris) {
                if (uriPermission.isReadPermission) {
                    if (uriPermission.uri.toString() == StringDecoder.decode(byteArrayOf(), 8)) return true
                }
            }
        } catch (e: Exception) {
            // Any failure while listing grants is logged and treated as having no grant.
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun isScopedStorage(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    /**
     * 前台且开关已打开，或已持有读取权限时回调 true；否则跳转路由页面并回调 false
     */
    @JvmStatic
    fun requestReadAccess(
        context: Context,
        value: String,
        callback: (Boolean) -> Unit,
    ) {
        // Both conditions must hold: the app is in the foreground and the stored preference is
        // true, which defaults to false when missing.
        if (AppProxy.isAppForeground() && PrefsHelper.getBoolean(StringDecoder.decode(byteArrayOf(), 205), false)) {
            callback(true)
            return
        }
        if (hasPersistedUriPermission(context)) {
            callback(true)
        } else {
            ARouter.getInstance()
                .build(Base64Decoder.decode(byteArrayOf(), 171))
                .withString(StringDecoder.decode(byteArrayOf(), 175), value)
                .navigation()
            // The callback reports false as soon as navigation() is called, not after the user
            // acts on the opened page.
            callback.invoke(false)
        }
    }


}
