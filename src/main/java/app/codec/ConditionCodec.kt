// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.codec

object ConditionCodec {
    // Works on the view or value directly; the hidden name is not decoded.
    @JvmStatic
    fun check(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value == true
}
