/*
 * A Callable that returns, on each call, the Int it was built with.
 */
package ad.config

import java.util.concurrent.Callable

class IntResultCallable<V>(@JvmField val value: Int) : Callable<Int> {
    override fun call(): Int {
        return value
    }
}
