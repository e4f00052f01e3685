/*
 * Turns a JSON string into a TimedRecord of the given type, using the Gson instance that the app
 * component provides. If the record's timestamp falls on a different day from today, the timestamp
 * is reset to now. Each outcome is logged under the same tag, and exceptions are caught and logged
 * rather than thrown.
 */
package app.sync.model

import io.reactivex.functions.Function
import app.di.AppComponentHolder
import app.base.log.ErrorLogger
import app.codec.base64.Base64Decoder
import app.sync.overlay.DateUtils
import oo0o00O0.oO0oOOoO.oooOOo0
import java.lang.reflect.Type

/**
 * 解析: json -> 目标类型对象
 * 更新时间戳（自动判断）
 */
class ModelParser<T : Any, R>(
    @JvmField val tag: String,
    @JvmField val type: Type
) : Function<String?, TimedRecord?> {

    override fun apply(json: String): TimedRecord? {
        // stays null until parsing succeeds; a later failure still returns the parsed object
        var obj: TimedRecord? = null
        try {
            // Empty input is logged with the tag and returns null before Gson is reached.
            if (json.isNullOrEmpty()) {
                ErrorLogger.forTag(oooOOo0.oo0ooO0(byteArrayOf(), 192))
                    .error(oooOOo0.oo0ooO0(byteArrayOf(), 177) + tag + Base64Decoder.decodeAndDecrypt(byteArrayOf(), 99))
                return null
            }
            val component = AppComponentHolder.baseAppComponent
            val gson = component.provide()
            // A parsed value that is not a TimedRecord throws a cast exception here, so obj stays
            // null and the catch returns null.
            obj = gson.fromJson<Any>(json, type) as TimedRecord?

            if (DateUtils.isDifferentDay(obj?.timestamp) && obj != null) {
                obj.refreshTimestamp()
            }
            val logger1 = ErrorLogger.forTag(oooOOo0.oo0ooO0(byteArrayOf(), 192))
            logger1.debug(oooOOo0.oo0ooO0(byteArrayOf(), 28) + (if (obj != null) obj.javaClass.simpleName else oooOOo0.oo0ooO0(
                byteArrayOf(), 167)) + oooOOo0.oo0ooO0(
                byteArrayOf(), 211) + obj?.timestamp)
            val logger2 = ErrorLogger.forTag(oooOOo0.oo0ooO0(byteArrayOf(), 192))
            logger2.info(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 7) + obj?.toString())
            return obj
        } catch (e: Exception) {
            val logger3 = ErrorLogger.forTag(oooOOo0.oo0ooO0(byteArrayOf(), 192))
            logger3.error(oooOOo0.oo0ooO0(byteArrayOf(), 142) + e.message)
            return obj
        }
    }
}
