/*
 * Runs handlers in list order: each gets a Chain, and proceed passes new params to the next
 * handler.
 */
package app.download.cache.task

import app.network.model2.QueryParams

// 责任链模式实现
interface Handler2 {
    @Throws(Exception::class)
    fun handle(chain: Chain)

    // 链式调用器
    class Chain(@JvmField var links: List<Handler2>,
                @JvmField var index: Int,
                @JvmField var context: QueryParams) {
        fun proceed(context: QueryParams) {
            // Throws IllegalStateException if the last handler calls proceed.
            check(index < links.size)
            val chain = Chain(links, index + 1, context)
            links[index].handle(chain)
        }
    }
}
