// kotlin.text.Charsets under the obfuscated name the code uses.
package oOO00O0O.ooooO0OO

object oooo00 {
    @JvmField
    val oooo00 = Charsets.UTF_8
}
