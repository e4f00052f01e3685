/*
 * Loads the ad placement config through HotspotController and loadAdConfig, wraps it in a Result2,
 * delivers it to BackgroundFetchManager's placementConfig, then starts the next fetch.
 */
package app.ad.helper

import app.ad.base.core.fetch.BackgroundFetchManager
import app.ad.helper.ExtraHeaders as ConfigHelper
import ad.request.param.ParamList
import app.media.model.Result2
import app.hotspot.sdk.core.controller.HotspotController
import oo0o00O0.oO0oOOoO.oooOOo0

suspend fun FetchAdConfigCoroutine() {
    val result = try {
        val paramList = ConfigHelper.loadAdConfig(HotspotController.getInstance().adConfig)
        // Code 0 marks success and carries the loaded ParamList; code 1 below carries the
        // exception message.
        Result2(0, oooOOo0.oo0ooO0(byteArrayOf(), 20), paramList)
    }catch (exp : Exception){
        exp.printStackTrace()
        Result2<ParamList>(1, exp.message)
    }
    BackgroundFetchManager.getInstance().placementConfig.deliver(result)
    // Runs on both the success and failure paths, after the result is delivered.
    ConfigHelper.startFetch()
}
