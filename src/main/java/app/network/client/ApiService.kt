/*
 * Fetches the raw response body of any URL as a Deferred.
 */
package app.network.client

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {
    @GET
    fun fetch(@Url url: String): Deferred<ResponseBody>
}
