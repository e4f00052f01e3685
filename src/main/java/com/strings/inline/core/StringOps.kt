// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package com.strings.inline.core

object StringOps {
    // Works on the view or value directly; the hidden name is not decoded.
    @JvmStatic
    fun requireBoolean(bytes: ByteArray, key: Int, value: Boolean): Boolean = value

    @JvmStatic
    fun newBuilder(text: Any?): StringBuilder = StringBuilder().append(text)

    @JvmStatic
    fun builderOf(text: Any?): StringBuilder = StringBuilder().append(text)

    @JvmStatic
    fun paramsOf(bytes: ByteArray, key: Int, value: String): HashMap<String, String> =
        hashMapOf(String(bytes, Charsets.UTF_8) to value)

    @JvmStatic
    fun appendEntry(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendLabel(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendLabelInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendBoth(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendLabelAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun closeWithLabel(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun endWithLabel(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendToString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendThenToString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendIntAndClose(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()

    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()
}
