// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package oO0oOO0O.ooOoOOoo

object oOo0000 {
    @JvmStatic
    fun oo00oO(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
