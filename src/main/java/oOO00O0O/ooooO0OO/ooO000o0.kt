// kotlin.text's string functions under the obfuscated names the scanners call them by (the Int is the default-argument mask).
package oOO00O0O.ooooO0OO

object ooO000o0 {
    fun oo0oOo(s: String, suffix: String, ignoreCase: Boolean) = s.endsWith(suffix, ignoreCase)

    fun ooO000o0(s: String, other: String, ignoreCase: Boolean) = s.contains(other, ignoreCase)

    fun oOo000o(s: String, prefix: String, ignoreCase: Boolean, mask: Int) = s.startsWith(prefix, ignoreCase)

    fun Ooooo(s: String, other: String, startIndex: Int, ignoreCase: Boolean, mask: Int) = s.indexOf(other, startIndex, ignoreCase)
}
