/*
 * Bundles a context and click listener with mutable load state; cache must be assigned before it
 * is read.
 */
package app.cache.pages

import ad.config.ToolInfo
import android.content.Context

class NewsLoadRequest(
    var context: Context,
    var listener: ItemClickListener
) {
    lateinit var cache: ToolInfo
    var loaded: Boolean = false
    var title: String = ""
    var subtitle: String = ""

}
