// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.support.codec.text.bytes

fun eid(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
