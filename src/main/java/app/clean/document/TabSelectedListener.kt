/*
 * Reacts only when a tab becomes selected, by opening the popup of its custom TxTab view; reselect
 * and unselect do nothing.
 */
package app.clean.document

import StringDecryptor.StringDecryptor.StringDecoder
import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

class TabSelectedListener : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab or a tab with no custom view throws NullPointerException, and a custom view
        // of any other type throws ClassCastException.
        val txTab = (tab?.customView
            ?: throw NullPointerException(StringDecoder.decodeString(byteArrayOf(), 15))) as TxTab
        txTab.showPopup()
    }
}
