/*
 * Runs one scan pass on the main dispatcher over the session's strategies and reports progress by
 * reposting a single Ranking to the session queue with score codes: 100 at start, 101 for each
 * find, 102 at normal end, 103 when it stops early. Each category a strategy reports is added to a
 * Playlist attached to that Ranking, so observers read results from the object they were handed.
 * The session's cancelled flag is held true while strategies run and reset to false only after the
 * loop.
 */
package app.junk.scan2

import android.util.Log
import app.ads.cache.EventBroadcaster
import app.junk.scan2.ScanSession.Companion.markDone
import app.junk.scan2.ScanSession.Companion.markQueued
import app.media.model.Category
import app.media.model.Playlist
import app.media.model.Ranking
import app.util.text.codec.strings.DecodedString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import StringDecryptor.StringDecryptor.StringDecoder

class JunkScanCoroutine(private val session: ScanSession) {
    suspend fun scan(){
        withContext(Dispatchers.Main){
            val box = Ranking()
            box.score = 100
            // Observers get the same Ranking object on every post, so later score changes also
            // change what earlier posts handed out.
            session.queue.offer(callback = box)
            Log.d(StringDecoder.decode(byteArrayOf(), 99), DecodedString.get(byteArrayOf(), 32))
            EventBroadcaster.instance.log(s = StringDecoder.decode(byteArrayOf(), 62))
            val view = Playlist(id = 0L, items = mutableListOf())
            box.item = view
            // A null or empty strategy list ends the pass at once with score 103, and no 102 is
            // posted.
            if(session.items.isNullOrEmpty()){
                Log.d(StringDecoder.decode(byteArrayOf(), 207), StringDecoder.decode(byteArrayOf(), 37))
                session.markDone(callback = box)
                return@withContext
            }
            if (session.cancelled.get()) {
                session.markDone(callback = box)
                Log.d(DecodedString.get(byteArrayOf(), 53), DecodedString.get(byteArrayOf(), 9))
                return@withContext
            }
            val iterator = session.items.iterator()
            while (iterator.hasNext()){
                val item = iterator.next()
                // A strategy is scanned only while running is true; otherwise it is skipped and
                // the loop moves on.
                if(session.running.get()){
                    session.cancelled.set(true)
                    val found = item.scan { category ->
                        (view.items as MutableList<Category>).add(category)
                        // The id is the running sum of category timestamps, so timestamps 5 and 7
                        // leave an id of 12.
                        view.id = view.id + category.timestamp
                        session.markQueued(callback = box)
                    }
                    // A strategy reporting a find posts one more 101 and pauses 100 ms before the
                    // next strategy.
                    if(found){
                        session.markQueued(callback = box)
                        delay(100L)
                    }
                }
            }
            box.score = 102
            session.queue.offer(callback = box)
            Log.d(StringDecoder.decode(byteArrayOf(), 74), StringDecoder.decode(byteArrayOf(), 139))
            EventBroadcaster.Companion.instance.log(s = StringDecoder.decode(byteArrayOf(), 176))
            session.cancelled.set(false)
        }
    }
}
