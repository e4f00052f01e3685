/*
 * Ad status callback that ignores every status; one shared instance serves all callers.
 */
package app.lottery.handler

import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal object NoopAdStatusAction : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {}
}
