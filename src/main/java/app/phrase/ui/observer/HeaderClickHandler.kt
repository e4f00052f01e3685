/*
 * Handles toolbar clicks for PhraseFragment: the wallet action finishes the hosting activity, and
 * the back action sends a local broadcast through the LocalBroadcastManager of the application.
 */
package app.phrase.ui.observer

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.di.AppComponentHolder
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import oo0o00O0.oO0oOOoO.oooOOo0

class HeaderClickHandler(private val fragment: PhraseFragment) :
    CommonHeaderToolbar.ToolbarListener {

    override fun onWalletClick() {
        // requireActivity throws if the fragment is not attached.
        fragment.requireActivity().finish()
    }

    override fun onBackClick() {
        val baseAppComponent = AppComponentHolder.baseAppComponent
        val broadcastManager = LocalBroadcastManager
            .getInstance(baseAppComponent.application())
        // The broadcast action string is produced by oooOOo0.oo0ooO0.
        val intent = Intent(oooOOo0.oo0ooO0(byteArrayOf(), 187))
        broadcastManager.sendBroadcast(intent)
    }
}
