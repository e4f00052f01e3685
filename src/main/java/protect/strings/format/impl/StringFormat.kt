// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package protect.strings.format.impl

object StringFormat {
    @JvmStatic
    fun appendSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendTail(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()
}
