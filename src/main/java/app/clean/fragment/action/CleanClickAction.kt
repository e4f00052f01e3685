/*
 * Handles a clean click on the fragment. It picks a type value from itemType and sends it through
 * EventBroadcaster. It then gathers every group's entries into fragment.items and, for itemType 2
 * or 4, opens a cache-clean scene. Each group becomes a NamedCallback in that scene, and the scene
 * is registered under an id and then started on the fragment's activity with that same id.
 */
package app.clean.fragment.action

import app.scenes.landing.QQCacheCleanScenes
import app.scenes.landing.WechatCacheCleanScenes
import app.media.config.NamedCallback
import app.ads.cache.EventBroadcaster
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.peldenia.manager.scenes.ScenesManager

class CleanClickAction(val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        val type = when (fragment.itemType) {
            2 -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 170)
            4 -> oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 21)
            else -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 87)
        }
        val params = oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.oo00oOO0(byteArrayOf(), 75, type)
        params.put(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 182), type)
        oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.oO0OOOO(byteArrayOf(), 192, EventBroadcaster, params)
        // Cleared before the empty check, so an empty source still leaves items empty.
        fragment.items.clear()
        val items = fragment.mModel.target.source
        // A null or empty source ends here, and no scene is registered or started.
        if (items.isNullOrEmpty()) {
            return
        }
        when (fragment.itemType) {
            //微信
            2 -> {
                val items: ArrayList<NamedCallback> = ArrayList()
                fragment.mModel.target.source?.forEach {

                    fragment.items.addAll(it.source!!)
                    // Each callback waits 700 ms and returns true.
                    items.add(NamedCallback(it.label) { delayedFlagCoroutine() })
                }
                val clearScan = ClearScanLambda(fragment)
                WechatCacheCleanScenes(clearScan).apply { this.items = items }
                    .run {
                        // Registered under 100 first, then started with that same id.
                        ScenesManager.get().register(100, this)
                        ScenesManager.get().startDirect(fragment.requireActivity(), 100)
                    }

            }

            //QQ
            4 -> {
                val items: ArrayList<NamedCallback> = ArrayList()
                fragment.mModel.target.source?.forEach {
                    fragment.items.addAll(it.source!!)
                    // A null label becomes an empty string here.
                    items.add(NamedCallback(it.label ?: "") { delayedTrueCoroutine() })
                }
                // RefreshListAction, given to the scene, removes page 4 of PageCache using
                // fragment.items.
                QQCacheCleanScenes(RefreshListAction(fragment)).apply { this.tasks = items }
                    .run {
                        ScenesManager.get().register(101, this)
                        ScenesManager.get().startDirect(fragment.requireActivity(), 101)
                    }
            }
        }
    }

}
