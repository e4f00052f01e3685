/*
 * Converts an API reply envelope into its payload for use as an RxJava map step. A 200 code yields
 * the data, and any other code throws an ApiResponseException carrying the code and message, so
 * the stream ends on its error path.
 */
package app.net.session

import io.reactivex.rxjava3.functions.Function
import app.auth.ApiResponse
import app.auth.ReportEvent
import app.codec.base64.Base64Decoder
import com.tz.gg.appproxy.config.ApiResponseException

object ResponseUnwrapper : Function<ApiResponse<ReportEvent>, ReportEvent> {
    override fun apply(it: ApiResponse<ReportEvent>): ReportEvent =
            if (it.code == 200) {
                // The !! makes a 200 reply without data fail with a NullPointerException rather
                // than passing null downstream.
                it.data!!
            } else {
                // Decodes the message prefix in place.
                val bytes = byteArrayOf()
                var i = 23
                while (i >= 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    i--
                }
                bytes[0] = (88 xor bytes[0].toInt()).toByte()
                throw ApiResponseException(
                    String(bytes, Charsets.UTF_8) + " " + "${it.code}" + Base64Decoder.decode(byteArrayOf(), 130) + "${it.message}",
                    it.code,
                    it.message ?: ""
                )
            }
}
