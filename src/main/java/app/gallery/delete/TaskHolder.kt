/*
 * Wraps a CacheEntry in a reassignable task field typed as Any?.
 */
package app.gallery.delete

import app.cache.model.CacheEntry

class TaskHolder(entry: CacheEntry) {
    var task: Any? = entry
}
