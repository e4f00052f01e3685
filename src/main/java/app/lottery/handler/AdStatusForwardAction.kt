/*
 * Passes each ad status it receives straight to the wrapped function, unchanged.
 */
package app.lottery.handler

import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal class AdStatusForwardAction(private val action: (AdStatus) -> Unit) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        action(status)
    }
}
