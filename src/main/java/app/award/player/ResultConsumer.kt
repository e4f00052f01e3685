/*
 * When a request succeeds, stores true under a fixed key in the KeyValueStore's MMKV and logs a
 * message ending with the tag.
 */
package app.award.player

import io.reactivex.rxjava3.functions.Consumer
import app.storage5.KeyValueStore
import app.codec.base64.Base64Decoder

class ResultConsumer<T : Any>(
    val controller: RangeSelector,
    val tag: String
) : Consumer<T> {
    override fun accept(t: T) {
        //记录标记
        KeyValueStore.getInstance().mmkv.encode(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 200), true)
        controller.getLogger()
            .info(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 250) + tag)
    }
}
