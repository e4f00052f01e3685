/*
 * Turns ad callbacks into info-level lines on AdLogger.LISTENER, one line per call. Each message
 * joins decoded text pieces with a summary of the ADParam built by describeParam, so every logged
 * callback shares the same param layout. The status callback also maps the numeric status to a
 * label and, on load failure, appends the param's load-error details. One shared instance is
 * created lazily and obtained through with().
 */
package ad.listener.logging

import ad.action.AdLogger
import app.sdk.bridge.load.AdLoadError as AdEvent
import ad.log.info
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import StringDecryptor.StringDecryptor.StringDecoder

class AdLogListener : ADManager.oooo00 {

    /**
     * Only ADDefine.ADResult.SUCCESS takes the first branch; every other result, null included, is
     * logged through the second. The second branch also appends the event's own describe() when
     * the event is an AdEvent, and otherwise string interpolation writes the text "null".
     */
    override fun O00ooo0O(param: ADParam?, result: ADDefine.ADResult?, event: Any?) {
        if (result == ADDefine.ADResult.SUCCESS) {
            AdLogger.LISTENER.info(
                Base64Decoder.decode(byteArrayOf(), 159),
                "${Base64Decoder.decode(byteArrayOf(), 56)}${describeParam(param)}"
            )
        } else {
            AdLogger.LISTENER.info(
                Base64Decoder.decode(byteArrayOf(), 120),
                "${StringDecoder.decode(byteArrayOf(), 174)}${describeParam(param)}${Base64Decoder.decode(byteArrayOf(), 255)}${(event as? AdEvent)?.describe()}"
            )
        }
    }

    /**
     * 广告状态发生变化
     */
    override fun oO0oOoOo(param: ADParam?, status: Int) {
        // Unknown status codes get an empty label, but the raw number is always written in
        // brackets, so the value stays visible. Error details are added only for
        // ADItemStaus_LoadFail. Within them, each of message, code, extra and source is appended
        // only when it is non-empty. The built text then passes through SpanHelper.appendDecoded.
        // A null loadError adds nothing.
        AdLogger.LISTENER.info(
            Base64Decoder.decode(byteArrayOf(), 52),
            "${Base64Decoder.decode(byteArrayOf(), 10)}${describeParam(param)} ${
                when (status) {
                    ADParam.ADItemStaus_Loading  -> Base64Decoder.decode(byteArrayOf(), 42)
                    ADParam.ADItemStaus_LoadFail -> Base64Decoder.decode(byteArrayOf(), 122)

                    ADParam.ADItemStaus_LoadSuccess -> Base64Decoder.decode(byteArrayOf(), 38)

                    ADParam.ADItemStaus_LoadUnknow -> StringDecoder.decode(byteArrayOf(), 180)
                    ADParam.ADItemStaus_Opening    -> StringDecoder.decode(byteArrayOf(), 76)

                    ADParam.ADItemStaus_Opened  -> Base64Decoder.decode(byteArrayOf(), 41)
                    ADParam.ADItemStaus_Closing -> Base64Decoder.decode(byteArrayOf(), 41)

                    ADParam.ADItemStaus_Closed -> Base64Decoder.decode(byteArrayOf(), 141)

                    else                         -> ""
                }
            }[$status] ${
                if (status == ADParam.ADItemStaus_LoadFail) {
                    param!!.loadError?.let {
                        val builder = StringBuilder()
                        builder.append(StringDecoder.decode(byteArrayOf(), 139))
                        if (!it.message.isNullOrEmpty()) {
                            builder.append(StringDecoder.decode(byteArrayOf(), 135))
                            builder.append(it.message)
                            builder.append(Base64Decoder.decode(byteArrayOf(), 108))
                        }
                        if (!it.code.isNullOrEmpty()) {
                            builder.append(StringDecoder.decode(byteArrayOf(), 236))
                            builder.append(it.code)
                            builder.append(Base64Decoder.decode(byteArrayOf(), 24))
                        }
                        if (!it.extra.isNullOrEmpty()) {
                            builder.append(Base64Decoder.decode(byteArrayOf(), 124))
                            builder.append(it.extra)
                            builder.append(StringDecoder.decode(byteArrayOf(), 192))
                        }
                        if (!it.source.isNullOrEmpty()) {
                            builder.append(Base64Decoder.decode(byteArrayOf(), 126))
                            builder.append(it.source)
                        }
                        SpanHelper.appendDecoded(byteArrayOf(38), 123, builder)
                    } ?: ""
                } else ""
            }"
        )
    }

    /**
     * A null param yields one fixed decoded string. Otherwise six fields are joined in a fixed
     * order: positionName, type, strategyName, platformName, id and ecpm. Each field is preceded
     * by its own decoded label, and a null field is written as "null".
     */
    fun describeParam(param: ADParam?): String {
        return if (param == null) {
            StringDecoder.decode(byteArrayOf(), 130)
        } else {
            "${Base64Decoder.decode(byteArrayOf(), 176)}${param.positionName}" +
                    "${Base64Decoder.decode(byteArrayOf(), 167)}${param.type}" +
                    "${Base64Decoder.decode(byteArrayOf(), 85)}${param.strategyName}" +
                    "${Base64Decoder.decode(byteArrayOf(), 148)}${param.platformName}" +
                    "${Base64Decoder.decode(byteArrayOf(), 54)}${param.id}" +
                    "${Base64Decoder.decode(byteArrayOf(), 224)}${param.ecpm}"
        }
    }


    /**
     * Logs only the param summary behind a fixed decoded prefix, with no status or result.
     */
    override fun oooo00(param: ADParam?) {
        AdLogger.LISTENER.info(
            Base64Decoder.decode(byteArrayOf(), 142),
            "${StringDecoder.decode(byteArrayOf(), 18)}${describeParam(param)}"
        )
    }

    /**
     * Intentionally empty; this callback produces no log line.
     */
    override fun oo0oOo(param: ADParam?) {
    }

    companion object {
        /**
         * Kotlin's lazy defaults to synchronized mode, so concurrent first calls to with() still
         * create only one AdLogListener.
         */
        private val instanceHolder = lazy { AdLogListener() }

        init {
            Base64Decoder.decode(byteArrayOf(), 133)
        }

        /**
         * 获取唯一实例
         *
         * @return AdLogListener 对象
         */
        fun with() = instanceHolder.value
    }

}
