/*
 * Converts Baidu content-feed ad results into PageRecord lists and hands them to a ResultCallback.
 * FeedAdListener gets load events from NativeCPUManager and reports exactly one outcome: an error
 * code, code 1 for an empty list, or code 0 with records built by convert. convert gives each
 * IBasicCPUData a numeric record.type taken from its type string, picks its image URLs, and gives
 * most records an AdViewRegistrar. CpuStatusCallback, one per record, logs SDK status events and,
 * on one specific performance notice, looks up a PageLifecycle by slot id to bind or attach the
 * record.
 */
package ads.cpu.feed

import android.content.Context
import app.media.model.Result2
import app.media.model.ResultCallback
import app.image.fragment.LoaderRegistry as AdCache
import app.pages.model.PageLifecycle
import app.pages.model.PageRecord
import app.image.fragment.FragmentLoaderName as LogHelper
import ad.request.param.AdSlot
import app.text.SpanHelper
import app.codec.text.TextDecoder
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import kotlin.lazy
import java.util.concurrent.atomic.AtomicBoolean
import StringDecryptor.StringDecryptor.StringDecoder

object NativeCpuFeed {
    init {
        // Decoded once when the object loads; the result is not kept.
        StringDecoder.decode(byteArrayOf(), 120)
    }

    /**
     * Adapts the SDK listener to a single-shot callback: onAdError and onAdLoaded share the
     * notified flag, so whichever fires first wins and any later load or error result is dropped.
     */
    class FeedAdListener(private val callback: ResultCallback<Result2<List<PageRecord>>>) : NativeCPUManager.CPUAdListener {
        private val notified = AtomicBoolean(false)
        /**
         * Logs every error, even one arriving after a result was already delivered; a null message
         * is replaced by a fixed decoded default before reaching the callback.
         */
        override fun onAdError(message: String?, code: Int) {
            LogHelper.info(TextDecoder.decode(byteArrayOf(), 111), StringDecoder.decode(byteArrayOf(), 237) + message + TextDecoder.decode(byteArrayOf(), 196) + code)
            if (notified.compareAndSet(false, true)) {
                callback.accept(Result2(code, message ?: StringDecoder.decode(byteArrayOf(), 162)))
            }
        }

        /**
         * An empty SDK list fails with code 1 before any conversion, but a non-empty list whose
         * items are all skipped by convert still reports code 0 with an empty record list.
         */
        override fun onAdLoaded(list: List<IBasicCPUData>) {
            if (notified.compareAndSet(false, true)) {
                if (list.isEmpty()) {
                    callback.accept(Result2(1, TextDecoder.decode(byteArrayOf(), 142)))
                    return
                }
                val convert = NativeCpuFeed.convert(list)
                callback.accept(Result2(0, StringDecoder.decode(byteArrayOf(), 20), convert))
            }
        }

        override fun onLpCustomEventCallBack(map: HashMap<String, Any>?) {
        }

        override fun onVideoDownloadSuccess() {
            LogHelper.info(StringDecoder.decode(byteArrayOf(), 238), StringDecoder.decode(byteArrayOf(), 11))
        }

        override fun onVideoDownloadFailed() {
            LogHelper.info(TextDecoder.decode(byteArrayOf(), 53), TextDecoder.decode(byteArrayOf(), 64))
        }

        override fun onExitLp() {
            LogHelper.info(TextDecoder.decode(byteArrayOf(), 19), TextDecoder.decode(byteArrayOf(), 212))
        }


        /**
         * SpanHelper.appendDecoded writes its text and the reason into builder, and desc is then
         * appended after a separator; a null desc is appended by StringBuilder as the text "null".
         */
        override fun onDisLikeAdClick(reason: Int, desc: String?) {
            val tag = StringDecoder.decode(byteArrayOf(), 236)
            val builder = StringBuilder()
            SpanHelper.appendDecoded(byteArrayOf(), 7, builder, reason)
            LogHelper.info(tag, builder.append(TextDecoder.decode(byteArrayOf(), 37)).append(desc).toString())
        }
    }

    /**
     * Holds the context, slot id and record that the status events refer to; apart from
     * onNotifyPerformance, every event is only logged.
     */
    internal class CpuStatusCallback(val context: Context, private val adSlotId: String, private val item: PageRecord) : IBasicCPUData.CpuNativeStatusCB {
        /**
         * The lookup runs on first access and its result is cached even when null, so an entry
         * registered in AdCache afterwards is never seen by this instance.
         */
        private val lazyCache = lazy<PageLifecycle?> { AdCache.instance.find(adSlotId) }
        override fun onAdStatusChanged(status: String?, code: Int) {
            LogHelper.info(TextDecoder.decode(byteArrayOf(), 20), StringDecoder.decode(byteArrayOf(), 103) + status + StringDecoder.decode(byteArrayOf(), 234) + code)
        }

        override fun onPrivacyLpClose() {
            LogHelper.info(TextDecoder.decode(byteArrayOf(), 185), StringDecoder.decode(byteArrayOf(), 223))
        }

        override fun onPrivacyClick() {
            LogHelper.info(TextDecoder.decode(byteArrayOf(), 135), StringDecoder.decode(byteArrayOf(), 11))
        }

        override fun onAdDownloadWindowShow() {
            LogHelper.info(StringDecoder.decode(byteArrayOf(), 140), StringDecoder.decode(byteArrayOf(), 251))
        }

        override fun onPermissionShow() {
            LogHelper.info(TextDecoder.decode(byteArrayOf(), 63), StringDecoder.decode(byteArrayOf(), 190))
        }

        override fun onPermissionClose() {
            LogHelper.info(StringDecoder.decode(byteArrayOf(), 225), TextDecoder.decode(byteArrayOf(), 100))
        }

        /**
         * Only one specific info value triggers work, and nothing happens if the cache lookup
         * returned null. Records of type 4 bind a view with a new AdSlot, while all other types
         * attach the record itself. The info text is logged in every case.
         */
        override fun onNotifyPerformance(info: String?) {
            if (info == StringDecoder.decode(byteArrayOf(), 75)) {
                if (item.type == 4) {
                    lazyCache.value?.bindView(context, AdSlot(StringDecoder.decode(byteArrayOf(), 135)))
                } else {
                    lazyCache.value?.attachPage(context, item)
                }
            }
            LogHelper.info(StringDecoder.decode(byteArrayOf(), 137), TextDecoder.decode(byteArrayOf(), 90) + info)
        }
    }

    /**
     * Returns a new list in the input order with skipped items left out; the final log reports how
     * many records were kept.
     */
    private fun convert(list: List<IBasicCPUData>): List<PageRecord> {
        val records: MutableList<PageRecord> = ArrayList<PageRecord>()
        if (list.isNotEmpty()) {
            for (item in list) {
                LogHelper.info(TextDecoder.decode(byteArrayOf(), 101), TextDecoder.decode(byteArrayOf(), 215) + item.title + TextDecoder.decode(byteArrayOf(), 16) + item.type)
                val type = item.type
                // Items of this type are skipped unless the ad cache enables them.
                if (type == TextDecoder.decode(byteArrayOf(), 16) && !AdCache.instance.active) {
                } else {
                    // PageRecord fields do not match the source property names: date holds desc,
                    // url holds updateTime, extra holds contentClickUrl, title holds baiduLogoUrl
                    // and id holds hotWord, so readers of the record must follow this mapping.
                    val record = PageRecord()
                    record.label = item.title
                    record.date = item.desc
                    record.source = item.author
                    record.url = item.updateTime
                    record.extra = item.contentClickUrl
                    record.separator = TextDecoder.decode(byteArrayOf(), 232)
                    record.expanded = item.isNeedDownloadApp
                    record.title = item.baiduLogoUrl
                    record.author = item.brandName
                    item.hotId
                    record.id = item.hotWord
                    val image = item.image
                    if (image != null) {
                        StringDecoder.decode(byteArrayOf(), 118) + image
                    }
                    item.score
                    // With no type string, imageUrls is used when it is non-empty, otherwise
                    // smallImageUrls. For example, empty imageUrls and three small URLs give those
                    // three tags and type 1, while both lists null give null tags and type 0.
                    if (type == null) {
                        val urls = if (item.imageUrls != null && item.imageUrls.isNotEmpty()) item.imageUrls else item.smallImageUrls
                        record.tags = urls
                        record.type = if ((urls?.size ?: 0) > 0) 1 else 0
                    } else {
                        // Three known type strings map to types 5, 3 and 4; any other string falls
                        // back to the same image rule as a null type.
                        when (type) {
                            TextDecoder.decode(byteArrayOf(), 214) -> record.type = 5
                            StringDecoder.decode(byteArrayOf(), 72) -> {
                                record.type = 3
                                record.tags = mutableListOf(item.thumbUrl)
                            }
                            StringDecoder.decode(byteArrayOf(), 37) -> {
                                val smallUrls = item.smallImageUrls
                                record.tags = if (item.imageUrls != null && item.imageUrls.isNotEmpty()) item.imageUrls else smallUrls
                                // Unlike the fallback rule, this branch sets type 4 whether or not
                                // the chosen URL list has entries.
                                record.type = 4
                            }
                            else -> {
                                val urls = if (item.imageUrls != null && item.imageUrls.isNotEmpty()) item.imageUrls else item.smallImageUrls
                                record.type = if ((urls?.size ?: 0) > 0) 1 else 0
                                record.tags = urls
                            }
                        }
                    }
                    // Type 5 records are the only ones added without a view registrar.
                    if (record.type != 5) {
                        record.viewBundle = AdViewRegistrar(item, record)
                    }
                    records.add(record)
                }
            }
        }
        LogHelper.info(StringDecoder.decode(byteArrayOf(), 60), TextDecoder.decode(byteArrayOf(), 79) + records.size)
        return records
    }
}
