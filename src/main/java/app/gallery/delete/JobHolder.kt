/*
 * Wraps a CacheEntry in a reassignable job field typed as Any?.
 */
package app.gallery.delete

import app.cache.model.CacheEntry

class JobHolder(entry: CacheEntry) {
    var job: Any? = entry
}
