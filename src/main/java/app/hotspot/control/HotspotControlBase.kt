/*
 * Implements HotspotController by calling non-public WifiManager methods through reflection on a
 * WifiManager that is fetched lazily. prepareHotspot first stops a running hotspot, detected when
 * getTetheringState returns 1. It then invokes a method that takes the configuration and true.
 * stopHotspot invokes a method with the same parameter types, passing null and false. Failures are
 * logged, or turned into state 0, and are not thrown to the caller.
 */
package app.hotspot.control

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import app.di.AppComponentHolder
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder

@Suppress("DiscouragedPrivateApi", "PrivateApi")
open class HotspotControlBase : HotspotController() {
    override fun prepareHotspot(config: ExtraHeaders.HotspotConfig): ExtraHeaders.HotspotConfig {
        // The password is masked so it never reaches the log.
        ExtraHeaders.logger().log(
            StringDecoder.decode(byteArrayOf(), 189) + config.ssid +
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 83) +
                    "****" + "}"
        )
        // The conversion happens outside the try block, so it is not covered by the catch.
        val configuration = config.toWifiConfiguration()
        try {
            // A state of 1 means a hotspot is active, so Wi-Fi is turned off and that hotspot is
            // stopped before the new configuration is applied.
            if (getTetheringState() == 1) {
                ExtraHeaders.disableWifi()
                stopHotspot()
            }
            // Hidden WifiManager API, called by reflection.
            val method = wifiManager()::class.java.getMethod(
                StringDecoder.decode(byteArrayOf(), 38),
                WifiConfiguration::class.java, Boolean::class.javaPrimitiveType)

            method.invoke(wifiManager(), configuration, true)
        } catch (throwable: Exception) {
            ExtraHeaders.logger().logError(throwable, StringDecoder.decode(byteArrayOf(), 63))
        }
        // The input config is returned unchanged whether or not the reflective call succeeded.
        return config
    }

    val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    override fun getTetheringState(): Int {
        return try {
            // getDeclaredMethod only looks on the runtime class itself, and setting isAccessible
            // lets a non-public method be invoked.
            val method =
                wifiManager()::class.java.getDeclaredMethod(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 119))
            method.isAccessible = true
            // 1 when the reflected call reports true, otherwise 0.
            (method.invoke(wifiManager()) as Boolean).compareTo(false)
        } catch (thr: Throwable) {
            // Any Throwable gives 0, including a missing method or a result that is not a Boolean.
            0
        }
    }

    override fun stopHotspot() {
        ExtraHeaders.logger().log(StringDecoder.decode(byteArrayOf(), 60))
        try {
            val method = wifiManager()::class.java.getMethod(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 187),
                WifiConfiguration::class.java, Boolean::class.javaPrimitiveType)

            // The same parameter types are used as in prepareHotspot, but a null configuration and
            // false are passed.
            method.invoke(wifiManager(), null, false)
        } catch (exception: Exception) {
            ExtraHeaders.logger().logError(exception, StringDecoder.decode(byteArrayOf(), 188))
        }
    }

    val wifiManagerLazy = lazy {
        context.getSystemService(StringDecoder.decode(byteArrayOf(), 89))
                as WifiManager
    }

    fun wifiManager() = wifiManagerLazy.value
}
