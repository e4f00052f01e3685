/*
 * Declares two Retrofit GET calls, each sending its one argument as the query parameter named
 * value and emitting a wrapped reply.
 */
package app.auth

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {

    @GET("appCfg/v31")
    fun getAppConfig(@Query("value") token: String): Observable<ApiResponse<AppConfig>>

    /**
     * The leading slash makes this path resolve from the host root, while the config path resolves
     * against the base URL's path.
     */
    @GET("/atActive/V1")
    fun reportActive(@Query("value") payload: String): Observable<ApiResponse<ReportEvent>>

}
