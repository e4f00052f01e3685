/*
 * Zero-argument callback that logs an analytics event, with a value chosen by the view model's
 * source type (2, 4 or any other), and then sets the view model's selection state to 0x80.
 */
package app.clean.document

import app.analytics.tracker.EventTracker
import app.codec.bytes.string.decode.ByteStringDecoder
import kotlin.jvm.internal.Lambda
import StringDecryptor.StringDecryptor.StringDecoder

class ClearLambda(
    private val model: DocumentCleanFragment,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {

        EventTracker.sendEventWithValueAndKey(
            StringDecoder.decode(byteArrayOf(), 210),
            when (model.mModel.sourceType) {
                2 -> StringDecoder.decode(byteArrayOf(), 170)

                4 -> ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 21)

                else -> StringDecoder.decode(byteArrayOf(), 87)
            }
        )

        model.mModel.selectionState.value = 0x80
    }
}
