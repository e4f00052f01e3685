/*
 * Collects key-value parameters into a ParamList, builds them and passes the result to
 * ConfigFetchLambda on the main dispatcher. run adds, in order, a value chosen by DebugMode, the
 * app title and region from AppProxy.appInfo, and a value chosen by SDKConfigManager.getIsTest.
 * Each key comes from Base64Decoder.decodeAndDecrypt, except the first, which comes from the XOR
 * loop below.
 */
package app.sdk.core.config.auth

import app.codec.base64.Base64Decoder
import app.ads.cache.AppProxy
import app.sdk.core.config.debug.DebugMode
import app.sdk.core.config.settings.SDKConfigManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import StringDecryptor.StringDecryptor.StringDecoder

class TaskData {

    /**
     * Suspends until withContext on Dispatchers.Main completes.
     */
    suspend fun run() {
        val debugUrl = DebugMode.isEnabled()
        val cr = if (debugUrl) {
            val a = byteArrayOf()
            Base64Decoder.decodeAndDecrypt(a, 48)
        } else {
            val b = byteArrayOf()
            Base64Decoder.decodeAndDecrypt(b, 186)
        }

        val paramList = ParamList.create()

        val key1 = run {
            val data = byteArrayOf()
            val sb = data.copyOf()
            // Undo the chained XOR over the key bytes, last byte first
            for (i in 6 downTo 1) {
                sb[i] = (sb[i].toInt() xor sb[i - 1].toInt()).toByte()
            }
            sb[0] = (sb[0].toInt() xor 0x4E).toByte()
            String(sb)
        }

        paramList.add(Pair<String, Any?>(key1, cr))

        val appInfo = AppProxy.appInfo

        val k2 = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 30)
        paramList.add(Pair<String, Any?>(k2, appInfo.getTitle()))

        val k3 = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 180)
        paramList.add(Pair<String, Any?>(k3, appInfo.getRegion()))

        val k4 = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 66)
        val isTest = SDKConfigManager.getIsTest()
        // isTest picks both the input byte and the code passed to StringDecoder.decode, so the two
        // branches must stay paired: true gives 120 with 73, and false gives 68 with 116.
        val bytes = if (isTest) {
            val d = byteArrayOf(120.toByte()); d
        } else {
            val d = byteArrayOf(68.toByte()); d
        }
        val code = if (isTest) 73 else 116
        val decrypted = StringDecoder.decode(bytes, code)
        paramList.add(Pair<String, Any?>(k4, decrypted))

        val mapArray = ParamList.build(paramList)

        // ConfigFetchLambda receives this holder rather than mapArray itself.
        val paramListRef = Ref.ObjectRef<Any?>()
        paramListRef.element = mapArray

        withContext(Dispatchers.Main, ConfigFetchLambda(paramListRef))
    }
}
