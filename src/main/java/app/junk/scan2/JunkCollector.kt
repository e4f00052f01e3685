/*
 * Runs every scan pipe of a ScanSession, gathering each reported Category into one Playlist and
 * passing the growing playlist to the callback after every item. The session's cancelled flag is
 * set while pipes run and cleared after the Ranking is queued, so a call that finds it set returns
 * without scanning.
 */
package app.junk.scan2

import android.util.Log
import app.codec.base64.Base64Decoder
import app.media.model.Category
import app.media.model.Playlist
import app.media.model.Ranking
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 垃圾收集器
 */
class JunkCollector(
    private val state: ScanSession,
    private val callback: (Playlist) -> Unit,
) {

    fun collect() {
        // 1. 创建播放列表/排行容器
        val list = ArrayList<Category>()
        val result = Playlist(id = 0L, items = list)
        val ranking = Ranking(item = result)

        // 2. 取出管线
        val components = state.items
        if (components == null || components.isEmpty()) {
            Log.d(StringDecoder.decode(byteArrayOf(), 90), StringDecoder.decode(byteArrayOf(), 236))
            return
        }

        // 3. 并发防护
        if (state.cancelled.get()) {
            Log.d(Base64Decoder.decode(byteArrayOf(), 222), StringDecoder.decode(byteArrayOf(), 121))
            return
        }

        // 4. 遍历管线收集结果
        for (pipe in components) {
            // Pipes are skipped while running is false.
            if (state.running.get()) {
                state.cancelled.set(true)
                pipe.scan { category ->
                    list.add(category)
                    // The id is the running sum of category timestamps: timestamps 5 and 7 take it
                    // from 0 to 5, then to 12.
                    result.id = result.id + category.timestamp.toLong()
                    callback.invoke(result)
                }
            }
        }

        // The ranking wraps the same playlist object and is queued even when no pipe ran.
        state.queue.offer(callback = ranking)
        state.cancelled.set(false)
    }
}
