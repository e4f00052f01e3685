/*
 * Declares a single hotspot endpoint; its absolute @GET URL makes Retrofit ignore the base URL set
 * in ApiClient.
 */
package app.net.model

import kotlinx.coroutines.Deferred
import retrofit2.http.GET

/**
 * 热点
 */
interface HotspotApi {

    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotspot(): Deferred<ApiResponse<HotList?>?>
}
