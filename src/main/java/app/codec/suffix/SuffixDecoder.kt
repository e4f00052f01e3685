// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.codec.suffix

object SuffixDecoder {
    @JvmStatic
    fun buildWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun buildWithTail(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()
}
