/*
 * Holds loaded native ads per ad slot value and picks or checks ads for a ParamEntry.
 * getAvailableAds filters locked ads out of cacheByKey, pickBestAd takes the highest ecpm and
 * otherwise wraps a ready parameter from ADManager, and hasCachedAd prunes discarded ads before
 * answering. When AdHelper.canShow is false, both of those go straight to ADManager.
 */
package app.ad.loader

import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADManager
import ad.action.AdConfig
import ad.action.AdLogger
import ad.log.info
import ad.listener.logging.NativeAdProvider
import ad.request.param.ParamEntry
import ad.request.param.ParamList
import app.ad.helper.AdHelper
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.sdk.vimedia.nat.AdListener
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 广告缓存池
 */
class AdCacheStore {

    /**
     * A plain LinkedHashMap with no locking of its own; its keys are ParamEntry.value, not
     * ParamEntry.key.
     */
    @JvmField
    val cacheByKey: MutableMap<String, MutableList<NativeAdProvider>> = LinkedHashMap()

    /**
     * 根据【广告位code】获得当前需要的【可用广告列表】
     */
    fun getAvailableAds(code: String): List<NativeAdProvider>? {
        // No list for the code gives null; an existing list gives a new list, possibly empty,
        // without the entries whose lockStatus is 1.
        val mutableList = cacheByKey[code] ?: return null

        val filteredList = mutableList.filter {
            it.adParam.lockStatus != 1
        }.toMutableList()
        return filteredList
    }

    /**
     * 得到当前【广告加载队列】内最优的【可用广告列表】
     */
    fun pickBestAd(
        param: ParamEntry
    ): NativeAdProvider? {
        val checkCanShow = AdHelper.canShow(param)
        // 如果广告加载池中存在相应的广告，则取该广告
        var bestAd = if (checkCanShow) {
            // The pool is searched by param.value while ADManager below is queried by param.key;
            // with ecpm values 3, 7 and 5 the ad with 7 is taken.
            val filteredList = getAvailableAds(param.value)
            // 取最优的广告
            filteredList?.maxByOrNull { it.ecpm }
        } else {
            null
        }


        if (bestAd == null) {
            // 否则从 ADManager 中取已就绪的广告参数
            val code = param.key
            AdListener.getInstance()
            val adManager = ADManager.getInstance()
            val state = adManager.getReadyParam(code) ?: return bestAd
            if (checkCanShow)  AdHelper.reportStatus(state, AdStatus.SHOW_SUCCESS)

            bestAd = NativeAdProvider(param, state)
        }
        return bestAd
    }

    /** Takes a shown ad out of the pool of [code]. */
    fun release(code: String, ad: NativeAdProvider) {
        // Does nothing when the code has no list or the list does not hold the ad.
        cacheByKey[code]?.remove(ad)
    }

    /**
     * 当前广告在 ADManager 中是否已就绪
     */
    fun isAdReady(
        param: ParamEntry
    ): Boolean {
        val code = param.key
        AdListener.getInstance()
        val adManager = ADManager.getInstance()
        return adManager.isADReady(code)
    }


    /**
     * 当前广告是否已经在【广告加载队列/广告缓存池】内
     */
    fun hasCachedAd(
        param: ParamEntry
    ): Boolean {
        val checkCanShow = AdHelper.canShow(param)
        // 如果广告加载池中存在相应的广告，则取该广告
        val hasCachedAd = if (checkCanShow) {
            // 清楚过期内容
            if (!isAdReady(param)) {
                // Pruning only runs when ADManager reports not ready; a ready slot returns true
                // with its pool untouched.
                val mutableList = cacheByKey[param.value]

                mutableList?.let { list->
                    val iterator = list.iterator()
                    // Removal goes through the iterator so the list can shrink while it is walked,
                    // and each discarded ad is released before it leaves the list.
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (next.adParam.isDiscarded()) {
                            val tag = StringDecoder.decode(byteArrayOf(), 18)
                            val builder = StringBuilder()
                            SpanHelper.append(byteArrayOf(), 131, builder, param.value)
                            AdLogger.info(
                                tag,
                                builder.append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 78))
                                    .append(next.ecpm).toString()
                            )
                            next.release()
                            iterator.remove()
                        }
                    }
                }

                val filteredList = getAvailableAds(param.value)
                !filteredList.isNullOrEmpty()
            } else {
                true
            }
        } else {
            val ready = isAdReady(param)
            // Without canShow only ADManager readiness counts, whatever the pool holds.
            if (ready) true else false
        }
        return hasCachedAd
    }

    /* 收集当前可处理的广告：但是不做任何与广告有关的处理 */
    fun collectAds(adParamList: ParamList, type: Int): List<ParamEntry>? {
        // 是否存在该类型广告对应的 广告格式 列表
        var formatList: List<String> = when (type) {
            1 -> {
                AdConfig.getInstance().type1Formats
            }

            2 -> {
                AdConfig.getInstance().type2Formats
            }

            else -> {
                AdConfig.getInstance().defaultFormats
            }
        }
        // 不存在：则直接返回
        if (formatList.isEmpty()) return null
        // 收集存在的广告
        val adPlatformInfoList = mutableListOf<ParamEntry>()
        // Entries keep format-list order and formats without an entry are skipped: formats a and b
        // with only b found give [b]; an empty result is possible, while null only comes from an
        // empty format list.
        for (format in formatList) {
            adParamList.findEntry(format, type)?.let { adPlatformInfoList.add(it) }
        }
        return adPlatformInfoList
    }


    companion object {


        init {
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 28)
        }

        fun getInstance(): AdCacheStore {
            return instance.value
        }

        @JvmField
        val instance: Lazy<AdCacheStore> = lazy { AdCacheStore() }
    }
}
