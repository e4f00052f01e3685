/*
 * Defines the keys under which FragmentLauncher.launch() stores its launch options in
 * IntentParams. Each key is built once, when the object is first accessed, by TextCodec,
 * SpanHelper or StringDecoder. KEY_ACTIVITY and KEY_CLASS come from successive TextCodec.nextKey()
 * calls.
 */
package app.navigation.builder

import app.shared.base.text.codec.TextCodec
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder

object IntentKeys {
    /**
     * KEY_PACKAGE is initialized first. decodeInPlace changes the array itself, which is then read
     * as UTF-8.
     */
    @JvmField
    val KEY_PACKAGE: String = byteArrayOf().let { bytes ->
        TextCodec.decodeInPlace(bytes, 188)
        String(bytes, Charsets.UTF_8)
    }

    @JvmField
    val KEY_ACTIVITY: String =
        TextCodec.nextKey()

    @JvmField
    val KEY_CLASS: String =
        TextCodec.nextKey()

    @JvmField
    val KEY_FRAGMENT: String =
        byteArrayOf().let { SpanHelper.decodeString(it, 251, it, Charsets.UTF_8) }

    @JvmField
    val KEY_FLAGS: String =
        byteArrayOf().let { SpanHelper.decodeString(it, 109, it, Charsets.UTF_8) }

    /**
     * Runs in declaration order, between KEY_FLAGS and KEY_REQUEST, and its result is discarded.
     */
    init {
        // Decoded but not stored.
        val bytes = byteArrayOf()
        TextCodec.decodeInPlace(bytes, 19)
        String(bytes, Charsets.UTF_8)
    }

    @JvmField
    val KEY_REQUEST: String =
        byteArrayOf().let { SpanHelper.decodeString(it, 50, it, Charsets.UTF_8) }

    @JvmField
    val KEY_TITLE: String =
        byteArrayOf().let { SpanHelper.decodeString(it, 154, it, Charsets.UTF_8) }

    @JvmField
    val KEY_WIDTH: String =
        byteArrayOf().let { SpanHelper.decodeString(it, 27, it, Charsets.UTF_8) }

    @JvmField
    val KEY_HEIGHT: String =
        byteArrayOf().let { SpanHelper.decodeString(it, 191, it, Charsets.UTF_8) }

    @JvmField
    val KEY_EXTRAS: String =
        byteArrayOf().let { SpanHelper.decodeString(it, 91, it, Charsets.UTF_8) }

    @JvmField
    val KEY_ENABLED: String =
        byteArrayOf().let { SpanHelper.decodeString(it, 59, it, Charsets.UTF_8) }

    @JvmField
    val KEY_CONTEXT: String =
        byteArrayOf().let { SpanHelper.decodeString(it, 232, it, Charsets.UTF_8) }

    @JvmField
    val KEY_PAYLOAD: String =
        byteArrayOf().let { SpanHelper.decodeString(it, 19, it, Charsets.UTF_8) }

    @JvmField
    val KEY_DEFAULT: String =
        StringDecoder.decode(byteArrayOf(), 51)
}
