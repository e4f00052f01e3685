/*
 * Supplies a delay that ends at the next minute boundary and a state step that refreshes the
 * TelriNexProvider widgets on the main thread through TelriNexUpdater.update.
 */
package app.telrinex.worker

import app.image.fragment.FragmentLoaderName
import app.codec.base64.Base64Decoder
import app.telrinex.update.TelriNexUpdater
import app.net.api.flags.StateFlags as BaseFlags
import app.text.SpanHelper
import java.util.Calendar
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import StringDecryptor.StringDecryptor.StringDecoder

class HotTimeWorker : BaseFlags() {
    // 距离下一分钟开始的毫秒数
    override fun durationFor(level: Int): Long {
        val second = Calendar.getInstance().get(Calendar.SECOND).let {
            // Clamping the second into 0..59 keeps the delay between 1 and 60 seconds.
            if (it < 0) 0
            else if (it > 59) 59
            else it
        }
        // At second 45 this is 15, so 15000 ms is returned; at second 0 it is 60000 ms.
        val seconds = 60 - second
        val tag = StringDecoder.decode(byteArrayOf(), 72)
        val message = StringBuilder()
        SpanHelper.appendDecoded(byteArrayOf(), 97, message, second)
        FragmentLoaderName.info(tag, message.append(StringDecoder.decode(byteArrayOf(), 65)).append(seconds).toString())
        return seconds*1000L
    }

    override suspend fun awaitState(): Boolean {
        FragmentLoaderName.info(StringDecoder.decode(byteArrayOf(), 161), Base64Decoder.decode(byteArrayOf(), 224))
        withContext(Dispatchers.Main) {
            TelriNexUpdater.update()
        }
        // Returns true even when the update itself reported false.
        return true
    }
}
