/*
 * Singleton item-click listener for the gallery layout manager; each click only logs a decoded
 * string through EventBroadcaster and ignores the view and position.
 */
package app.gallery.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.cache.EventBroadcaster
import app.util.cipher.StringCipher
import com.vellafen.gallery.view.GalleryLayoutManager

object ItemClickLogger : GalleryLayoutManager.OnItemClickListener {
    override fun onItemClick(
        recyclerView: RecyclerView, view: View?, position: Int
    ) {
        EventBroadcaster.log(StringCipher.decodeAndDecrypt(byteArrayOf() , 0x2F))
    }
}
