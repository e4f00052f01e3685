/*
 * Logs an event through EventBroadcaster each time the gallery layout manager reports a selected
 * page; the recycler view, item view and position are ignored.
 */
package app.gallery.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.cache.EventBroadcaster
import app.crypto.StringDecryptor
import com.vellafen.gallery.view.GalleryLayoutManager

object PageSelectListener2 : GalleryLayoutManager.OnPageSelectedListener {
        override fun onPageSelected(recyclerView: RecyclerView?, itemView: View?, position: Int) {
            EventBroadcaster
                .log(StringDecryptor.decrypt(byteArrayOf(), 143))
        }
    }
