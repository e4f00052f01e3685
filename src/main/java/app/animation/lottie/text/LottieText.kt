/*
 * Supplies texts stored as chained-XOR byte arrays. Each decodedTextNN function pairs its own
 * array literal with its own key, decodes it through decodeBytes and reads the bytes as UTF-8.
 * decodeBytes works in place and returns the same array, so the result depends on every byte
 * before it and on the key applied to the first.
 */
package app.animation.lottie.text

import kotlin.experimental.xor

/**
 * Each call builds a fresh array literal, so the in-place decoding never runs twice over the same
 * bytes.
 */
fun decodedText01() =
    decodeBytes(byteArrayOf(), 96).toString(
        Charsets.UTF_8
    )

fun decodedText02() =
    decodeBytes(byteArrayOf(), 0).toString(
        Charsets.UTF_8
    )

fun decodedText03() =
    decodeBytes(byteArrayOf(), 23).toString(Charsets.UTF_8)

fun decodedText04() =
    decodeBytes(byteArrayOf(), 251).toString(Charsets.UTF_8)

fun decodedText05() =
    decodeBytes(byteArrayOf(), 249).toString(Charsets.UTF_8)

fun decodedText06() =
    decodeBytes(byteArrayOf(), 134).toString(
        Charsets.UTF_8
    )

fun decodedText07() =
    decodeBytes(byteArrayOf(), 112).toString(Charsets.UTF_8)

fun decodedText08() =
    decodeBytes(byteArrayOf(), 42).toString(Charsets.UTF_8)

fun decodedText09() =
    decodeBytes(byteArrayOf(), 213).toString(Charsets.UTF_8)

fun decodedText10() =
    decodeBytes(byteArrayOf(), 119).toString(
        Charsets.UTF_8
    )

fun decodedText11() =
    decodeBytes(byteArrayOf(), 170).toString(
        Charsets.UTF_8
    )

fun decodedText12() =
    decodeBytes(byteArrayOf(), 4).toString(Charsets.UTF_8)

fun decodedText13() =
    decodeBytes(byteArrayOf(), 134).toString(Charsets.UTF_8)

fun decodedText14() =
    decodeBytes(byteArrayOf(), 177).toString(Charsets.UTF_8)

fun decodedText15() =
    decodeBytes(byteArrayOf(), 163).toString(Charsets.UTF_8)

fun decodedText16() =
    decodeBytes(byteArrayOf(), 115).toString(Charsets.UTF_8)

fun decodedText17() =
    decodeBytes(byteArrayOf(), 201).toString(Charsets.UTF_8)

fun decodedText18() =
    decodeBytes(byteArrayOf(), 209).toString(Charsets.UTF_8)

fun decodedText19() =
    decodeBytes(byteArrayOf(), 5).toString(Charsets.UTF_8)

fun decodedText20() =
    decodeBytes(byteArrayOf(), 42).toString(Charsets.UTF_8)

fun decodedText21() =
    decodeBytes(byteArrayOf(), 181).toString(Charsets.UTF_8)

fun decodedText22() =
    decodeBytes(byteArrayOf(), 222).toString(Charsets.UTF_8)

fun decodedText23() =
    decodeBytes(byteArrayOf(), 67).toString(Charsets.UTF_8)

fun decodedText24() =
    decodeBytes(byteArrayOf(), 146).toString(Charsets.UTF_8)

fun decodedText25() =
    decodeBytes(byteArrayOf(), 119).toString(Charsets.UTF_8)

fun decodedText26() =
    decodeBytes(byteArrayOf(), 162).toString(Charsets.UTF_8)

fun decodedText27() =
    decodeBytes(byteArrayOf(), 63).toString(Charsets.UTF_8)

fun decodedText28() =
    decodeBytes(byteArrayOf(), 185).toString(Charsets.UTF_8)

fun decodedText29() =
    decodeBytes(byteArrayOf(), 74).toString(Charsets.UTF_8)

fun decodedText30() =
    decodeBytes(byteArrayOf(), 18).toString(Charsets.UTF_8)

// Undoes the chained XOR in place: each byte with its predecessor, the first byte with the key.
internal fun decodeBytes(byteArray: ByteArray, key: Int): ByteArray = byteArray.apply {

    // Walks from the end so byteArray[i - 1] is still encoded when it is used; a forward pass
    // would XOR with an already decoded byte. For example, encoded 0x41, 0x03 with key 1 becomes
    // 0x42 at index 1, then 0x40 at index 0.
    for (i in byteArray.size - 1 downTo 1) {
        byteArray[i] = (byteArray[i] xor byteArray[i - 1])
    }

    // toByte keeps only the low eight bits, so keys above 127, such as 251, act through the same
    // bit pattern as a negative byte.
    byteArray[0] = (byteArray[0] xor key.toByte())
}

/**
 * Same scheme as the others, keyed with 234.
 */
fun decodedText31() =
    decodeBytes(byteArrayOf(), 234).toString(
        Charsets.UTF_8
    )
