/*
 * Sweeps stored items in the background: loads every entry from the gallery DAO on the IO
 * dispatcher, removes each one whose updatedAt is over 7 days old, and reports how many were
 * removed through SpanHelper and EventBroadcaster.
 */
package app.gallery.delete

import android.util.Log
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.data.dao.ItemRepository
import app.media.format.SizeFormatter
import app.cache.task.Task
import app.ui.text2.DayCounter
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import StringDecryptor.StringDecryptor.StringDecoder
import java.util.HashMap

class CleanRecycledDataJob : Task {
    override fun run(): Boolean {
        val itemRepository=ItemRepository(GalleryDataBase.instance.galleryDao())
        GlobalScope.launch(Dispatchers.IO) {
            val allEntries = itemRepository.dao.getAll()
            Log.d(Base64Decoder.decode(byteArrayOf(), 242),Base64Decoder.decode(byteArrayOf(), 87)+allEntries.size)
            var count = 0
            // 删除超过 7 天的条目
            for (entry in allEntries) {
                // Strictly greater than 7: an entry at exactly 7 days is kept, and one at 8 days
                // is removed.
                if (DayCounter.daysSince(entry.updatedAt) > 7) {
                    Log.d(Base64Decoder.decode(byteArrayOf(), 25), StringDecoder.decode(byteArrayOf(), 128) + entry.title)
                    count++
                    SizeFormatter.delete(entry.title)
                    // The row is deleted regardless of what SizeFormatter.delete returns.
                    itemRepository.delete(entry)}

            }
            if(count >0){
                // Only reached after at least one removal; three removals send "3" as the map
                // value.
                val countStr=count.toString()
                SpanHelper.dispatch(byteArrayOf(), 76, EventBroadcaster.instance, HashMap<String,String>().apply { put(StringDecoder.decode(byteArrayOf(), 197), countStr) })
            }
        }
        return true
    }

    companion object{
        private val TAG = StringDecoder.decode(byteArrayOf(), 8)
    }

}
