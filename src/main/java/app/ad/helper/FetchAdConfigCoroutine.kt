package app.ad.helper

import app.ad.common.data.action.ExtraHeaders
import ad.request.param.ParamList
import app.media.model.Result2
import app.hotspot.sdk.core.controller.HotspotController
import oo0o00O0.oO0oOOoO.oooOOo0

suspend fun FetchAdConfigCoroutine() {
    val result = try {
        val paramList = ConfigHelper.loadAdConfig(HotspotController.getInstance().adConfig)
        Result2(0, oooOOo0.oo0ooO0(byteArrayOf(), 20), paramList)
    }catch (exp : Exception){
        exp.printStackTrace()
        Result2.Fail<ParamList>(message = exp.message)
    }
    ExtraHeaders.instance.hotspotConfig.deliver(result)
    ConfigHelper.startFetch()
}
