/*
 * Describes a navigation tab of type 801 built on SecurityTab. It leaves the event name, event
 * reporting and createFragment to SecurityTab, and it overrides the icon, the fragment source and
 * selectability. isSelectable applies the same ordered gates as SecondaryPanelItem. It refuses
 * while the app is foregrounded, and it refuses on the first AdThrottle condition that holds,
 * after reporting that condition with argument 5 and logging an assembled error. Only when no gate
 * is hit can the tab be selected, and only if TabHelper finds tab info for a decoded key.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.ads.cache.AdThrottle
import app.ads.cache.AppProxy
import app.codec.base64.Base64Decoder
import app.di.AppComponentHolder
import app.base.log.ErrorLogger
import app.nav.fragment.FragmentSource
import app.tabs.ui.TabHelper
import com.wcpandroidvce.pkctsapple.R
import core.fragment.provider.FragmentProvider
import app.crypto.StringDecryptor

class ToolPanelItem : SecurityTab() {
    override val iconRes: Int get() {
        return R.drawable.qgf
    }

    override fun getFragmentFactory(): FragmentProvider<Fragment> {
        return FragmentSource(StringDecryptor.decodeString(byteArrayOf(), 156))
    }

    override fun isSelectable(): Boolean {
        if (AppProxy.isAppForeground()) {
            ErrorLogger.tagged(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 77))
                .log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 6))
            return false
        }
        val js = AppComponentHolder.baseAppComponent.getSettings()
        if (AdThrottle.isAllowedToShow(js)) {
            AdThrottle.reportFirstEvent(5)
            val builder = StringBuilder()
                .append(StringDecryptor.decodeString(byteArrayOf(), 235))
            val bs = byteArrayOf()
            // undo the chained XOR of the message suffix
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 213).toByte()
            ErrorLogger.error(builder.append(String(bs, Charsets.UTF_8)).toString())
            return false
        } else if (AdThrottle.isFeatureEnabled()) {
            AdThrottle.reportSecondEvent(5)
            val builder = StringBuilder()
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 65))
            val bs = byteArrayOf()
            // undo the chained XOR of the message suffix
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 234).toByte()
            ErrorLogger.error(builder.append(String(bs, Charsets.UTF_8)).toString())
            return false
        } else if (AdThrottle.isLocaleExcluded()) {
            AdThrottle.reportThirdEvent(5)
            val builder = StringBuilder()
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 190))
            val bs = byteArrayOf()
            // undo the chained XOR of the message suffix
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 185).toByte()
            ErrorLogger.error(builder.append(String(bs, Charsets.UTF_8)).toString())
            return false
        }
        // This line is reached only when no gate returned false. A null lookup means no tab info
        // was found, and the tab is then not selectable.
        return TabHelper.findTabInfo(StringDecryptor.decodeString(byteArrayOf(), 34)) != null
    }

    override val type: Int get() {
        return 801
    }
}
