/*
 * When invoked, removes the fragment's items from the shared PageCache under page key 2.
 */
package app.clean.fragment.action

import app.pagecache.PageCache
import com.vellafen.module.tx.TxCleanFragment

class ClearScanLambda (
    private val fragment: TxCleanFragment
    ) : ()->Unit {

    override fun invoke() {
        PageCache.Companion.instance.removePage(2, fragment.items)
    }
}
