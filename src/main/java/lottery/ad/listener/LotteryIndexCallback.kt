/*
 * Single-method callback for a chosen index, usable as a lambda.
 */
package lottery.ad.listener

fun interface LotteryIndexCallback {
    fun onIndexSelected(index: Int)
}
