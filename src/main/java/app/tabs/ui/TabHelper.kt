/*
 * Helpers for tab handling. One sends a tab's type and visibility as an in-process local
 * broadcast. One maps a tab type to the TabLayout tab at the matching position of a TabItem list.
 * One finds a tab's ad settings in the current session.
 */
package app.tabs.ui

import android.content.Context
import android.content.Intent
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.auth.AuthManager
import ad.config.AdTabs
import app.permission.location.Logger
import app.ui.tabs.TabItem
import com.google.android.material.tabs.TabLayout
import StringDecryptor.StringDecryptor.StringDecoder
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object TabHelper {
    init {
        // The decoded value is not used.
        StringDecoder.decode(byteArrayOf(), 166)
    }

    /**
     * Builds a log line from type and isVisible, then broadcasts an intent with both as extras;
     * only receivers registered with LocalBroadcastManager in this process receive it.
     */
    fun notifyTabChanged(context: Context, type: Int, isVisible: Boolean) {
        val tag = Base64Decoder.decode(byteArrayOf(), 154)
        val builder = StringBuilder()
        SpanHelper.appendDecoded(byteArrayOf(), 120, builder, type)
        Logger.logDebug(tag, builder.append(StringDecoder.decode(byteArrayOf(), 66)).append(isVisible).toString())
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 116))
        intent.putExtra(Base64Decoder.decode(byteArrayOf(), 118), type)
        intent.putExtra(Base64Decoder.decode(byteArrayOf(), 241), isVisible)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Assumes tabs is ordered like the layout's tabs, so the first matching item's index becomes
     * the tab position; returns null when no item has the type.
     */
    fun getTabByType(tabLayout: TabLayout, tabs: List<TabItem>, type: Int): TabLayout.Tab? {
        val index = tabs.indexOfFirst { it.type == type }
        if (index < 0) {
            Logger.logDebug(Base64Decoder.decode(byteArrayOf(), 38), StringDecoder.decode(byteArrayOf(), 119) + type)
            return null
        }
        return tabLayout.getTabAt(index)
    }

    fun findTabInfo(tabType: String): AdTabs.Tab? {
        val tabList = listOf(
            AuthManager.instance.session?.adTabs?.firstTab,
            AuthManager.instance.session?.adTabs?.secondTab,
            AuthManager.instance.session?.adTabs?.thirdTab,
            AuthManager.instance.session?.adTabs?.fourthTab
        )
        // A missing session or slot yields null entries, which never equal tabType; if several
        // slots share the type, the earliest of the four wins.
        return tabList.find { it?.type == tabType }
    }
}
