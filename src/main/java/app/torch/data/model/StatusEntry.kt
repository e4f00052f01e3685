/*
 * Models one status entry as an AdSettings with a type code, plus a hidden flag and a label chosen
 * by type.
 */
package app.torch.data.model

import android.annotation.SuppressLint
import app.media.config.AdSettings
import StringDecryptor.StringDecryptor.StringDecoder

@SuppressLint("ParcelCreator")
class StatusEntry(type: Int, allowRewards: Long = 0, pending: Boolean = false, iacEnabled: Boolean = false) : AdSettings(type, allowRewards, pending, iacEnabled) {

    @JvmField
    var hidden = false
    fun getLabel(): CharSequence {
        // Each code from 111 to 811 in steps of 100 maps to its own label. Any other type, such as
        // 112, falls through to the empty default.
        return when (type) {
            111 -> StringDecoder.decode(byteArrayOf(), 67)
            211 -> StringDecoder.decode(byteArrayOf(), 60)
            311 -> StringDecoder.decode(byteArrayOf(), 162)
            411 -> StringDecoder.decode(byteArrayOf(), 222)
            511 -> StringDecoder.decode(byteArrayOf(), 24)
            611 -> StringDecoder.decode(byteArrayOf(), 197)
            711 -> StringDecoder.decode(byteArrayOf(), 133)
            811 -> StringDecoder.decode(byteArrayOf(), 172)
            else -> ""
        }
    }
}
