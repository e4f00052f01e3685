/*
 * Static helpers over ad state: one checks whether the shared registry config holds an entry's
 * type, one turns a source string into an AdSource, and one logs an AdStatus and then pushes it
 * onto an ADParam.
 */
package app.ad.helper

import ad.action.AdLogger
import ad.log.info
import ad.action.AdRegistry as Env
import ad.request.param.ParamEntry
import app.codec.base64.Base64Decoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import StringDecryptor.StringDecryptor.StringDecoder

object AdHelper {

    private val TAG: String = StringDecoder.decode(byteArrayOf(), 162)

    @JvmStatic
    fun canShow(entry: ParamEntry): Boolean {
        // A null config means nothing is set up yet, so every entry is refused.
        val paramList = Env.getInstance().getConfig()
        paramList?.let {
            return paramList.hasType(entry)
        }
        return false
    }

    @JvmStatic
    fun toAdSource(source: String?): AdSource {
        // The input is lowercased before matching, so only lowercase keys can ever match, and
        // anything unmatched falls through to UNKNOWN.
        return when (source?.lowercase()) {
            StringDecoder.decode(byteArrayOf(), 149) -> AdSource.GDT
            StringDecoder.decode(byteArrayOf(), 233) -> AdSource.BAIDU
            Base64Decoder.decode(byteArrayOf(), 58) -> AdSource.ADMOB
            Base64Decoder.decode(byteArrayOf(), 51) -> AdSource.HEAD_LINE
            Base64Decoder.decode(byteArrayOf(), 105) -> AdSource.MTG
            Base64Decoder.decode(byteArrayOf(), 99) -> AdSource.OPPO
            Base64Decoder.decode(byteArrayOf(), 81) -> AdSource.IRONS
            Base64Decoder.decode(byteArrayOf(), 212) -> AdSource.SIGMOB
            StringDecoder.decode(byteArrayOf(), 254) -> AdSource.VIVO
            Base64Decoder.decode(byteArrayOf(), 147) -> AdSource.M_JUHE
            StringDecoder.decode(byteArrayOf(), 32) -> AdSource.TOPON
            StringDecoder.decode(byteArrayOf(), 154) -> AdSource.MI
            Base64Decoder.decode(byteArrayOf(), 238) -> AdSource.KUAISHOU
            else -> AdSource.UNKNOWN
        }
    }

    @JvmStatic
    @Suppress("SameParameterValue")
    fun reportStatus(param: ADParam, status: AdStatus) {
        AdLogger.info(StringDecoder.decode(byteArrayOf(), 248), StringDecoder.decode(byteArrayOf(), 109) + status)
        // 按 AdStatus 的序号更新广告状态
        when (status.ordinal) {
            // Matching on ordinal ties this to the declaration order of AdStatus, so reordering
            // its constants remaps the branches. For example, a status at ordinal 5 calls
            // setStatusOpened, while ordinals other than 3, 5 and 8 are only logged.
            3 -> {
                param.setStatusLoadSuccess()
            }
            5 -> {
                param.setStatusOpened()
            }
            8 -> {
                param.setStatusClosed()
            }
        }
    }
}
