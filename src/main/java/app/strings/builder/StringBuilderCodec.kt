// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.strings.builder

object StringBuilderCodec {
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()
}
