/*
 * Builds the hot-news widget's remote views. update() stamps the current date, weekday and time,
 * and fills the search box from the payload shared through TelriNexProvider. It also wires three
 * click targets and a list whose rows HotListService serves. The title and description it reads
 * are whatever the payload holds at call time, so values written beforehand, as HotNewsWorker
 * does, are what the widget shows.
 */
package app.news.hot.widget

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.R
import ads.cpu.feed.SdkInitializer
import app.storage2.AppContextHolder
import app.codec.base64.Base64Decoder
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.TelriNexProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import StringDecryptor.StringDecryptor.StringDecoder
import app.newsweb.NewsWebActivity

class TelriNexRemoteViews : RemoteViews(AppContextHolder.getContext().getPackageName(), R.layout.news_layout_hot_appwidget) {

    fun update() {
        val instance = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so i - 1 is a zero-based index; for
        // example, Monday is 2 and reads WEEK_DAYS[1].
        val i = instance[Calendar.DAY_OF_WEEK]
        val simpleDateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 35), Locale.getDefault())
        val simpleDateFormat2 = SimpleDateFormat(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 188), Locale.getDefault())
        setTextViewText(R.id.hot_date_tv, simpleDateFormat.format(instance.time))
        setTextViewText(R.id.hot_week_tv, WEEK_DAYS[i - 1])
        setTextViewText(R.id.hot_time_tv, simpleDateFormat2.format(instance.time))
        val sharedPayload = TelriNexProvider.Companion.sharedPayload()
        // A title with at least one character is shown as it is; otherwise a decoded prefix joined
        // with the description is shown.
        val orElse: String = if ((if (sharedPayload.title.length > 0) true else false)) sharedPayload.title else StringDecoder.decode(byteArrayOf(), 125) + sharedPayload.description
        setTextViewText(R.id.hot_search_tv, orElse)
        // FLAG_UPDATE_CURRENT replaces the extras on a matching existing PendingIntent, so the
        // most recent title is the one delivered.
        setOnClickPendingIntent(R.id.hot_search_tv, PendingIntent.getActivity(AppContextHolder.getContext(), 0, Intent(AppContextHolder.getContext(), HotInputActivity::class.java).also {
            it.putExtra(StringDecoder.decode(byteArrayOf(), 126), sharedPayload.title)
        }, PendingIntent.FLAG_UPDATE_CURRENT))
        val title = sharedPayload.title
        // A non-empty title opens NewsWebActivity with the title, a name from
        // SdkInitializer.resolveName and the number 2; an empty title opens HotNewsActivity with
        // the description.
        val searchIntent = if (title.length > 0) {
            Intent(AppContextHolder.getContext(), NewsWebActivity::class.java).also {
                it.putExtra(StringDecoder.decode(byteArrayOf(), 26), title)
                it.putExtra(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 213), SdkInitializer.resolveName(title))
                it.putExtra(StringDecoder.decode(byteArrayOf(), 238), 2)
            }
        } else {
            Intent(AppContextHolder.getContext(), HotNewsActivity::class.java).also {
                it.putExtra(StringDecoder.decode(byteArrayOf(), 130), sharedPayload.description)
            }
        }
        // Each target gets its own request code because PendingIntent matching ignores extras;
        // codes 1 and 3 can both target HotNewsActivity and would otherwise overwrite each other's
        // extras.
        setOnClickPendingIntent(R.id.hot_search_btn, PendingIntent.getActivity(AppContextHolder.getContext(), 1, searchIntent, PendingIntent.FLAG_UPDATE_CURRENT))
        setOnClickPendingIntent(R.id.hot_refresh_tv, PendingIntent.getBroadcast(AppContextHolder.getContext(), 2, Intent(AppContextHolder.getContext(), TelriNexProvider::class.java).also {
            it.action = StringDecoder.decode(byteArrayOf(), 21)
        }, PendingIntent.FLAG_UPDATE_CURRENT))
        setRemoteAdapter(R.id.hot_list, Intent(AppContextHolder.getContext(), HotListService::class.java).also {
            // Copying the intent's own URI form into its data field makes the data part of intent
            // matching, so differing adapter intents are not merged.
            it.data = Uri.parse(it.toUri(Intent.URI_INTENT_SCHEME))
        })
        // List rows merge their fill-in intents into this template on click; it carries the list's
        // view id under the same decoded key the search button uses for the description.
        setPendingIntentTemplate(R.id.hot_list, PendingIntent.getActivity(AppContextHolder.getContext(), 3, Intent(AppContextHolder.getContext(), HotNewsActivity::class.java).also {
            it.putExtra(StringDecoder.decode(byteArrayOf(), 130), R.id.hot_list)
        }, PendingIntent.FLAG_UPDATE_CURRENT))
    }

    companion object {
        val WEEK_DAYS: List<String> = listOf()

        init {
            // Decodes a string once when the class is loaded
            StringDecoder.decode(byteArrayOf(), 206)
        }
    }
}
