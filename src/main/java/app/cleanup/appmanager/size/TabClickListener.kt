/*
 * Handles a click by sending an analytics event and then calling uninstallSelected on one adapter
 * from viewModel.itemsById. The adapter is chosen by the type of the pager's current fragment. If
 * the map has no entry for that key, nothing is uninstalled.
 */
package app.cleanup.appmanager.size

import android.view.View
import app.analytics.tracker.EventTracker
import app.codec.base64.Base64Decoder
import app.manager.ui.AppManagerActivity

class TabClickListener(
    private val owner: AppManagerActivity
): View.OnClickListener {

    override fun onClick(v: View) {
        EventTracker.sendEventByKey(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 136))

        val currentFragment = owner.pagerAdapter?.currentFragment

        // The else branch also catches a null currentFragment; for example, a null pagerAdapter
        // leads to key 3.
        when (currentFragment) {
            is AppUsageListFragment -> {
                val adapter =
                    owner.viewModel.itemsById[1]
                adapter?.uninstallSelected()
            }
            is AppSizeFragment -> {
                val adapter =
                    owner.viewModel.itemsById[2]
                adapter?.uninstallSelected()
            }
            else -> {
                val adapter =
                    owner.viewModel.itemsById[3]
                adapter?.uninstallSelected()
            }
        }
    }
}
