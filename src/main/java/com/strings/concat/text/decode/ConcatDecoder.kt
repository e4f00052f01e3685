// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package com.strings.concat.text.decode

object ConcatDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, builder: StringBuilder, value: String?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
