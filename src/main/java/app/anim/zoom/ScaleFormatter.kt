/*
 * Formats a float with String.format, using a decoded prefix plus decimals.
 */
@file:JvmName("ScaleFormatter")

package app.anim.zoom

import app.codec.base64.Base64Decoder

fun format(value: Float, decimals: Int): String {
    return String.format(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 64) + decimals + "", value)
}
