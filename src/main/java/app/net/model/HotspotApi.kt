package app.net.model

import kotlinx.coroutines.Deferred as o00OoO0_2
import retrofit2.http.GET

/**
 * 热点
 */
interface HotspotApi {

    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotspot(): o00OoO0_2<ApiResponse<HotList?>?>
}
