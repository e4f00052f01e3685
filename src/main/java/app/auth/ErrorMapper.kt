/*
 * Handles a failed config request. It records the failure time, picks event parameters by the
 * throwable's type, and broadcasts them under an event name built in place. It then logs the
 * throwable with a message built the same way. The object itself serves as the error callback,
 * taking the throwable and returning nothing.
 */
package app.auth

import android.net.ParseException
import app.ads.cache.EventBroadcaster
import app.codec.bytes.string.decode.ByteStringDecoder
import app.event.EventParams
import StringDecryptor.StringDecryptor.StringDecoder
import com.google.gson.JsonParseException
import com.tz.gg.appproxy.config.ApiResponseException
import java.net.ConnectException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

// Reports a failed config request as an event, chosen by error type, and logs the error.
internal object ErrorMapper : Function1<Throwable, Unit> {

    override fun invoke(t: Throwable) {
        val mgr = AuthManager.instance
        // Posted before anything else, so the refresh time is already updated even if dispatching
        // or logging later throws.
        AuthManager.lastRefreshTime.postValue(System.currentTimeMillis())
        val eventBytes = byteArrayOf()
        // Runs from the last index down so each byte is XORed with its predecessor's still
        // unchanged value; index 0 is then XORed with a constant on its own.
        for (i in 5 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (219 xor eventBytes[0].toInt()).toByte()
        val eventName = String(eventBytes, Charsets.UTF_8)
        // The first matching branch picks the parameter pair; only the HTTP and
        // ApiResponseException branches carry the error's code, and any unlisted type falls to
        // else.
        EventBroadcaster.dispatch(
            eventName, when (t) {
                is HttpException -> EventParams.of(
                    ByteStringDecoder.decode(byteArrayOf(), 216) to t.code().toString()
                )

                is JsonParseException -> EventParams.of(
                    ByteStringDecoder.decode(byteArrayOf(), 15) to StringDecoder.decode(byteArrayOf(), 107)
                )

                is JSONException -> EventParams.of(
                    ByteStringDecoder.decode(byteArrayOf(), 32) to StringDecoder.decode(byteArrayOf(), 189)
                )

                is ParseException -> EventParams.of(
                    ByteStringDecoder.decode(byteArrayOf(), 197) to ByteStringDecoder.decode(byteArrayOf(), 150)
                )

                is ConnectException -> EventParams.of(
                    StringDecoder.decode(byteArrayOf(), 126) to StringDecoder.decode(byteArrayOf(), 210)
                )

                is UnknownHostException -> EventParams.of(
                    StringDecoder.decode(byteArrayOf(), 184) to StringDecoder.decode(byteArrayOf(), 254)
                )

                is ApiResponseException -> {
                    val epConfig = t
                    EventParams.of(
                        StringDecoder.decode(byteArrayOf(), 47) to StringDecoder.decode(byteArrayOf(), 113) + epConfig.code
                    )
                }

                else -> EventParams.of(
                    StringDecoder.decode(byteArrayOf(), 114) to ByteStringDecoder.decode(byteArrayOf(), 251)
                )
            }
        )
        val messageBytes = byteArrayOf()
        // Same in-place scheme as the event name, over twelve positions.
        for (i in 11 downTo 1) {
            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
        }
        messageBytes[0] = (171 xor messageBytes[0].toInt()).toByte()
        mgr.logger.logError(t, String(messageBytes, Charsets.UTF_8))
    }
}
