/*
 * Handles only tab selection by opening the popup on the tab's custom view, which must be a TxTab.
 */
package app.clean.document

import StringDecryptor.StringDecryptor.StringDecoder
import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

/**
 * 选项卡选择监听器：选中时交给选项卡的自定义视图 TxTab 处理
 */
class TabSelectionListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab or a tab without a custom view throws a NullPointerException instead of being
        // skipped.
        val view = tab?.customView
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 227))
        (view as TxTab).showPopup()
    }

    /**
     * Unselecting or reselecting a tab does nothing.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
