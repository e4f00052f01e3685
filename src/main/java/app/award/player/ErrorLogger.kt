/*
 * RxJava error callback that logs each Throwable through the owning RangeSelector's logger.
 */
package app.award.player

import app.codec.bytes.string.decode.ByteStringDecoder
import io.reactivex.rxjava3.functions.Consumer

class ErrorLogger<T>(private val owner: RangeSelector) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // A null message is appended as the text null.
        owner.getLogger().error(ByteStringDecoder.decode(byteArrayOf(), 114) + t.message)
    }
}
