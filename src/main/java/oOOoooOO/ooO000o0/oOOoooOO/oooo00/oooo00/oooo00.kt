// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00

object oooo00 {
    @JvmStatic
    fun oooo00(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
