/*
 * Handles a click on the fragment's action view. It copies the view model's event parameters and
 * adds one more key and value. It then dispatches them under an event name built from bytes, and
 * finally passes true to the fragment's visibility callback.
 */
package app.ui.listener

import android.view.View

import app.ads.cache.EventBroadcaster
import app.text.codec.bytes.core.ByteStrings
import StringDecryptor.StringDecryptor.StringDecoder
import app.codec.base64.Base64Decoder

class ActionClickListener(val fragment: PreInstallFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val map = fragment.viewModel.eventParams().toMutableMap()
        map[Base64Decoder.decodeAndDecrypt(
            byteArrayOf(),
            73
        )] =
            StringDecoder.decode(byteArrayOf(), 123)
        // 逐字节异或解码字符串
        val bytes = byteArrayOf()
        var i = 16
        while (i >= 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            i--
        }
        bytes[0] = (bytes[0].toInt() xor 181).toByte()
        EventBroadcaster.dispatch(
            String(
                bytes, Charsets.UTF_8
            ), map
        )
        fragment.visibilityCallback?.accept(fragment, true)
        // Clearing the callback makes any later click skip the accept call.
        fragment.visibilityCallback = null
    }

}
