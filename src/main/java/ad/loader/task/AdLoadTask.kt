/*
 * Contract for an ad load job that binds a loaded ad, reports status changes, exposes ranking
 * values and platform, and loads.
 */
package ad.loader.task

import ad.listener.logging.NativeAdProvider
import ad.request.param.ParamEntry
import com.vellafen.apiimpl.ad.entity.AdStatus

interface AdLoadTask {

    fun bindAdItem(adItem: NativeAdProvider?)

    fun onStatusChanged(status: AdStatus, message: String = "")

    fun getWeight(): Int

    fun getPriority(): Int

    fun getPlatform(): ParamEntry

    fun load()
}
