package app.ads.cache

import android.content.Context
import android.provider.Settings
import app.base.log.ErrorLogger
import java.util.Locale

/**
 * The checks that keep the ad-bearing tabs shut: USB debugging on, an HTTP proxy set, or a device language other than
 * Chinese. A tab that a check shuts reports which check it was.
 */
object AdThrottle {
    private val log = ErrorLogger.scope(AdThrottle::class.java.simpleName)

    fun isAllowedToShow(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1

    fun isFeatureEnabled(): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty()

    fun isLocaleExcluded(): Boolean = Locale.getDefault().language != Locale.CHINESE.language

    fun reportFirstEvent(type: Int) = log.info("1 $type")

    fun reportSecondEvent(type: Int) = log.info("2 $type")

    fun reportThirdEvent(type: Int) = log.info("3 $type")
}
