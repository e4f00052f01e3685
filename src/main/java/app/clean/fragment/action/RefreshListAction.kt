/*
 * When invoked, removes page 4 from PageCache using the fragment's collected items.
 */
package app.clean.fragment.action

import app.pagecache.PageCache
import com.vellafen.module.tx.TxCleanFragment

class RefreshListAction(val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        PageCache.instance.removePage(4, fragment.items)
    }
}
