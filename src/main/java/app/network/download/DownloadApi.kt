/*
 * Retrofit service that fetches a file from a full URL as a streamed, deferred response body.
 */
package app.network.download

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {

    @GET
    @Streaming
    fun downloadFile(@Url fileUrl: String): Deferred<ResponseBody>
}
