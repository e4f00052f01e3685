/*
 * Periodically fetches the hot news board on an IO thread and keeps at most eight records in the
 * payload shared with the widget. It then rebuilds the widget on the main thread. durationFor
 * supplies a fixed delay, and awaitState runs one fetch-and-publish pass.
 */
package app.telrinex.worker

import app.telrinex.WidgetHolder
import app.telrinex.update.TelriNexUpdater
import app.news.baidu.BaiduNewsLoader
import app.net.api.flags.StateFlags as StateFlagsBase
import app.image.fragment.FragmentLoaderName
import app.news.baidu.HotBaiduLoadHot
import app.pages.model.PageRecord
import app.codec.base64.Base64Decoder
import com.vellafen.apiimpl.news.appwidget.hot.TelriNexProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import StringDecryptor.StringDecryptor.StringDecoder

class HotNewsWorker : StateFlagsBase() {
    /**
     * Ignores i and always returns 600000, after calling WidgetHolder.hot().
     */
    override fun durationFor(i: Int): Long {
        WidgetHolder.hot()
        return 600000
    }

    override suspend fun awaitState(): Boolean {
        FragmentLoaderName.info(StringDecoder.decode(byteArrayOf(), 217), StringDecoder.decode(byteArrayOf(), 57))
        val loader = BaiduNewsLoader.instance
        val loadHot = withContext(Dispatchers.IO) { HotBaiduLoadHot(loader).load() }
        val boardList = loadHot.value
        val payload = TelriNexProvider.Companion.sharedPayload()
        // Caps the list at eight: 12 records become the view subList(0, 8), 5 records pass through
        // unchanged, and null stays null.
        val sublist: List<PageRecord>? =
            if ((if (boardList != null) boardList.size else 0) <= 8) boardList
            else boardList?.subList(0, 8)
        // Sets index to 3 when at least one record remains and to 2 when the list is null or
        // empty.
        payload.index = if ((if (sublist != null && !sublist.isEmpty()) 0 else 1) == 0) 3 else 2
        payload.items = sublist
        // Takes the first record's id, or an empty string when there is no record.
        payload.description = sublist?.getOrNull(0)?.id ?: ""
        // All payload fields are written before this point, so the rebuild and the data-change
        // notice see the new values.
        withContext(Dispatchers.Main) {
            TelriNexUpdater.update()
            TelriNexUpdater.notifyDataChanged()
        }
        // Returns true whatever the fetch returned.
        return true
    }

    companion object {
        init {
            // Decodes a string once when the class is loaded
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 149)
        }
    }
}
