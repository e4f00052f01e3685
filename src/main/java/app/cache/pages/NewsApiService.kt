/*
 * Retrofit interface for three GET endpoints that share the lsn, appVer, pid, cha and appid query
 * parameters, each returning an RxJava Observable of the parsed response.
 */
package app.cache.pages

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApiService {
    @GET("qihooApi/v4")
    fun fetchFeed(
        @Query("lsn") lsn: String,
        @Query("appVer") appver: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Observable<ListResponse<MutableList<NewsArticle>>>

    @GET("msgApi/v4?vgtype=getMsg")
    fun fetchMessages(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("ctype") ctype: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Observable<ListResponse<MutableList<NewsArticle>>>

    /**
     * Unlike the other two calls, the list comes wrapped in ApiResult2.
     */
    @GET("msgApi/v4?vgtype=getTab")
    fun fetchTabs(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String,
    ): Observable<ApiResult2<MutableList<ApiResult>>>
}
