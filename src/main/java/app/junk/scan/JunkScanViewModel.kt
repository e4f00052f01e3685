/*
 * Sums the sizes of a list of media items, publishes the total to observers, and builds a group of
 * named suspending callbacks that each wait 700 ms and then ask the shared page cache to remove
 * entries for page 1. Each callback reads the items field when it runs, not when it is built.
 */
package app.junk.scan

import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor
import app.media.config.ItemGroup
import app.media.config.NamedCallback
import app.media.model.MediaItem
import app.network.probe.Logger
import app.pagecache.PageCache
import app.ui.databinding.UiStateViewModel
import support.observe.ObservableValue
import kotlinx.coroutines.delay

class JunkScanViewModel : UiStateViewModel() {

    @JvmField
    var items: List<MediaItem>? = null

    var totalSize = 0L

    val totalSizeLiveData = ObservableValue<Long>()

    /**
     * Null is treated as empty, so the total resets to 0 and observers still get an update.
     */
    fun setItems(items: List<MediaItem>?) {
        this.items = items
        totalSize = 0L
        for (item in items ?: emptyList()) {
            totalSize += item.size
            Logger.logError(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 212), StringDecryptor.decrypt(byteArrayOf(), 98) + totalSize + Base64Decoder.decodeAndDecrypt(byteArrayOf(), 105) + item.size)
        }
        // Published once after the loop, so observers see only the final sum; sizes 3 and 5 give
        // 8.
        totalSizeLiveData.update(totalSize)
    }

    fun buildScanGroup(): ItemGroup {
        val cbs = mutableListOf<NamedCallback>()

        // This callback, which passes an empty list, is added only when there are no items.
        if (items.isNullOrEmpty()) {
            cbs.add(NamedCallback(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 140), {
                delay(700)
                PageCache.instance.removePage(1, emptyList())
                true
            }))
        }

        cbs.add(NamedCallback(StringDecryptor.decrypt(byteArrayOf(), 137), {
            delay(700)
            // Keeps items whose index is 1; a null list becomes an empty list.
            val matching = items?.filter { it.index == 1 } ?: emptyList()
            PageCache.instance.removePage(1, matching)
            true
        }))

        cbs.add(NamedCallback(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 166), {
            delay(700)
            val matching = items?.filter { it.index == 4 } ?: emptyList()
            PageCache.instance.removePage(1, matching)
            true
        }))

        cbs.add(NamedCallback(StringDecryptor.decrypt(byteArrayOf(), 174), {
            delay(700)
            val matching = items?.filter { it.index == 0 } ?: emptyList()
            PageCache.instance.removePage(1, matching)
            true
        }))

        return ItemGroup(StringDecryptor.decrypt(byteArrayOf(), 228), "", cbs)
    }

    companion object {
        init {
            // Result is discarded.
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 101)
        }
    }
}
