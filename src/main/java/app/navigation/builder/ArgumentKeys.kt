/*
 * Holds string constants that are computed once, when the object is first accessed, by passing
 * byte arrays and integer arguments to TextCodec, SpanHelper, StringDecoder and ByteDecoder.
 * FragmentLauncher compares its target name against KEY_FIELD_B to choose how the launch intent is
 * started.
 */
package app.navigation.builder

import app.shared.base.text.codec.TextCodec
import app.strings.codec.base.bytes.ByteDecoder
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder

object ArgumentKeys {

    @JvmField
    val KEY_FIELD_BASE: String = TextCodec.defaultKey()

    @JvmField
    val KEY_FIELD_A: String = byteArrayOf().let { bytes ->
        TextCodec.decodeInPlace(bytes, 10)
        String(bytes, Charsets.UTF_8)
    }

    @JvmField
    val KEY_FIELD_B: String =
        byteArrayOf().let { SpanHelper.decodeString(it, 149, it, Charsets.UTF_8) }

    @JvmField
    val KEY_FIELD_C: String =
        byteArrayOf().let { SpanHelper.decodeString(it, 39, it, Charsets.UTF_8) }

    @JvmField
    val KEY_FIELD_D: String =
        byteArrayOf().let { SpanHelper.decodeString(it, 160, it, Charsets.UTF_8) }

    /**
     * Kotlin runs this block in declaration order, between the initializers of KEY_FIELD_D and
     * KEY_FIELD_E, so any side effect of this decode happens at that point.
     */
    init {
        // Decoded but not stored.
        ByteDecoder.decode(byteArrayOf(), 75)
    }

    @JvmField
    val KEY_FIELD_E: String =
        byteArrayOf().let { SpanHelper.decodeString(it, 10, it, Charsets.UTF_8) }

    @JvmField
    val KEY_FIELD_F: String =
        StringDecoder.decode(byteArrayOf(), 156)

    @JvmField
    val KEY_FIELD_G: String =
        StringDecoder.decode(byteArrayOf(), 143)

    @JvmField
    val KEY_FIELD_H: String =
        ByteDecoder.decode(byteArrayOf(), 39)
}
