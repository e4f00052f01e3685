/*
 * Sets the owner's page to the buffer's popped value; null or negative values are skipped.
 */
package app.cache.pages

import app.rx.RxAction

class PopAndDispatchRunnable(
    private val owner: PageLoader
) : RxAction {
    override fun run() {
        owner.pageNumber.setPage(
            owner.buffer.pop()?.toInt()?.takeIf { it >= 0 }
                ?: return
        )
    }
}
