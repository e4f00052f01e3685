/*
 * Overlay click handler that reads the CacheEntry at the holder's current position and passes it,
 * with the view, to the delegate's clickListener if one is set.
 */
package app.cleanup.list

import android.view.View
import app.cache.model.CacheEntry

class ImageClickListener(val holder: ImagePreviewDelegate.ImagePreviewHolder) :
    View.OnClickListener {
    override fun onClick(v: View) {
        holder.delegate.clickListener?.let { listener ->
            val pos = holder.layoutPosition
            listener.onItemClick(v, pos, holder.delegate.adapter.items[pos] as CacheEntry)
        }
    }
}
