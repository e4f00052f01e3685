// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.util.builders

fun appendDecodedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): StringBuilder =
    builder.append(String(bytes, Charsets.UTF_8)).append(value)

fun appendDecryptedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): StringBuilder =
    builder.append(String(bytes, Charsets.UTF_8)).append(value)
