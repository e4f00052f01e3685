// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.support.check.core.impl

object ValueMatcher {
    // Works on the view or value directly; the hidden name is not decoded.
    @JvmStatic
    fun matches(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value == true
}
