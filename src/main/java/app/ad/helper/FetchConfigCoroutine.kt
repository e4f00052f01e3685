/*
 * Converts HotspotController's spot config into an AdKey through wrapResult and delivers it to
 * BackgroundFetchManager's controllerProvider as a Result2: code 0 with the key, or code 1 with
 * the exception's message.
 */
package app.ad.helper

import app.ad.base.core.fetch.BackgroundFetchManager
import app.ad.helper.ExtraHeaders as ConfigHelper
import app.ad.model.AdKey
import app.media.model.Result2
import app.hotspot.sdk.core.controller.HotspotController
import oo0o00O0.oO0oOOoO.oooOOo0

suspend fun FetchConfigCoroutine() {
    val result = try {
        val adKey = ConfigHelper.wrapResult(HotspotController.getInstance().spotConfig)
        Result2(0, oooOOo0.oo0ooO0(byteArrayOf(), 20), adKey)
    }catch (exp : Exception){
        exp.printStackTrace()
        Result2<AdKey>(1, exp.message)
    }
    // No follow-up fetch is started here, unlike the placement config fetch.
    BackgroundFetchManager.getInstance().controllerProvider.deliver(result)
}
