// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package com.shield.strings.codec.impl

fun decodeAndDecrypt(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)

@JvmName("decodeAndDecryptBytes")
fun ByteArray.decodeAndDecrypt(key: Int): String = String(this, Charsets.UTF_8)
