package app.award.player

import Ooooo.oooo00.oooo00.oo0oOo.oOOoooOO_2
import app.base.lib.core.net.api.PayloadResult
import app.storage5.KeyValueStore
import app.codec.base64.Base64Decoder

class ResultConsumer<T>(
    val controller: RangeSelector,
    val tag: String
) : oOOoooOO_2<PayloadResult> {
    override fun accept(t: PayloadResult?) {
        //记录标记
        KeyValueStore.getInstance().kv.encode(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 200), true)
        controller.getLogger()
            .info(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 250) + tag)
    }
}
