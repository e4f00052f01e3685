/*
 * RxJava mapping function that yields true only when the integer equals -1.
 */
package app.wifi.ap.permission

import io.reactivex.rxjava3.functions.Function

object IsMinusOne : Function<Int, Boolean> {
    override fun apply(i: Int): Boolean {
        return i != null && i == -1
    }
}
