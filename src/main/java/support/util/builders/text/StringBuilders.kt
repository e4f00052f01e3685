// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package support.util.builders.text

object StringBuilders {
    @JvmStatic
    fun tagBuilder(tag: Any?): StringBuilder = StringBuilder().append(tag)

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()
}
