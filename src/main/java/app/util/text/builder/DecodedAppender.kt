// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.util.text.builder

object DecodedAppender {
    @JvmStatic
    fun append(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)
}
