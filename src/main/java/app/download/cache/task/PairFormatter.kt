/*
 * Turns a Pair of two Strings into "first=second"; any other input throws ClassCastException.
 */
package app.download.cache.task

object PairFormatter : Function1<Any, Any> {

    // 将 Pair 格式化为 first=second
    override fun invoke(pair: Any): Any {
        pair as Pair<*, *>
        return "${pair.first as String}=${pair.second as String}"
    }

}
