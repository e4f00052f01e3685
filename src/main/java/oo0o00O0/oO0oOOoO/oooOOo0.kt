// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package oo0o00O0.oO0oOOoO

object oooOOo0 {
    @JvmStatic
    fun oo0ooO0(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
