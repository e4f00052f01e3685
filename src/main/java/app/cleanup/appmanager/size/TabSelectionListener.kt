/*
 * Keeps the pager, the selection and the sort order in step with the tab layout. Selecting a tab
 * moves the pager, clears the enabledByName selection and applies a default sort for the first two
 * positions. Reselecting a tab opens the filter popup for the current fragment type and updates
 * the tab icon. Unselecting does nothing.
 */
package app.cleanup.appmanager.size

import com.google.android.material.tabs.TabLayout
import app.cleanup.tools.main.R
import app.codec.base64.Base64Decoder
import app.manager.ui.AppManagerActivity
import app.codec.text.TextDecoder
import app.cleanup.appmanager.size.FormBody as AppInstallTimeFragment

class TabSelectionListener(
    private val owner: AppManagerActivity
): TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab returns before anything changes, so the pager and the selection stay as they
        // were.
        val position = tab?.position ?: return
        owner.viewPager?.currentItem = position

        val selectItem = owner.viewModel.enabledByName
        // Clearing comes before sortApps so that no stale checks survive the reorder.
        selectItem?.clear()

        // Positions other than 0 and 1 only move the pager and clear the selection; they trigger
        // no sort.
        if (position == 0) {
            owner.viewModel.sortApps(3, true)
        } else if (position == 1) {
            owner.viewModel.sortApps(5, true)
        }
    }

    // Shows the filter popup for the current page unless it is already showing
    override fun onTabReselected(tab: TabLayout.Tab?) {
        val currentFragment = owner.pagerAdapter?.currentFragment
        if (currentFragment is AppUsageListFragment) {
            val popup = owner.popupWindow
            if (popup == null || !popup.isShowing) {
                owner.showFilterPopup(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 63))
            }
            // The icon is applied even when the popup was already showing, so repeated reselects
            // keep it set.
            owner.applyTabIcon(R.drawable.app_manager_pop_down, 0)
        } else if (currentFragment is AppSizeFragment) {
            val popup = owner.popupWindow
            if (popup == null || !popup.isShowing) {
                owner.showFilterPopup(TextDecoder.decode(byteArrayOf(), 240))
            }
            owner.applyTabIcon(R.drawable.app_manager_pop_down, 0)
        } else if (currentFragment is AppInstallTimeFragment) {
            val popup = owner.popupWindow
            if (popup == null || !popup.isShowing) {
                owner.showFilterPopup(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 44))
            }
            // Only the AppInstallTimeFragment branch passes 1 as the second argument; the other
            // two branches pass 0.
            owner.applyTabIcon(R.drawable.app_manager_pop_down, 1)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
