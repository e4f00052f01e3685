// The list helper under the obfuscated name the code uses: the first items of a list, at most [count].
package oOO00O0O.oOo000o

object oOOoooOO_2 {
    fun <T> oOoo0o(items: List<T>?, count: Int): List<T>? = items?.take(count)
}
