/*
 * Holds a message's settings as Gson maps them from JSON keys such as msgType, msgId and
 * loadingMsg. Each text field has a nullable backing property that Gson fills, plus a non-null
 * getter that falls back to a default when the value is null. The companion provides the category
 * values cateType is compared with.
 */
package com.tz.gg.appproxy.config.bean

import StringDecryptor.StringDecryptor.StringDecoder
import java.io.Serializable
import com.google.gson.annotations.SerializedName
import support.util.crypt.text.bytes.KeyedDecoder

class WinMsg : Serializable {

    companion object {

        // Decoded in place: each byte is XOR-chained with the one before it
        private val CATE_UNLOCK: String = run {
            val bytes = byteArrayOf()
            // The loop runs from the end toward index 1, so each byte is XORed with its
            // still-unchanged predecessor. Running forward would use bytes that were already
            // altered.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (42 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }

        @JvmField
        val CATE_HOME: String = KeyedDecoder.decode(byteArrayOf(), 83)

    }

    /**
     * 消息类型
     * @see CATE_HOME
     * @see CATE_UNLOCK
     */
    @SerializedName("msgType")
    var cateType: String = ""

    /**
     * 消息Id
     */
    @SerializedName("msgId")
    var id: String = ""

    @SerializedName("per")
    var percent: String = StringDecoder.decode(byteArrayOf(), 142)


    /**
     * Null here makes cleaningText return its fallback. The same holds for the finish text below.
     */
    @SerializedName("loadingMsg")
    var _cleaningText: String? = null

    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null

    /**
     * These default to "" but stay nullable, because Gson writes null when the JSON holds an
     * explicit null.
     */
    @SerializedName("text1")
    var _text1: String? = ""

    @SerializedName("icon1")
    var _icon1Uri: String? = ""

    @SerializedName("text2")
    var _text2: String? = ""

    @SerializedName("icon2")
    var _icon2Uri: String? = ""

    // 按钮文案
    @SerializedName("btnText")
    var _btnText1: String? = ""

    val cleaningText: String
        get() = _cleaningText ?: KeyedDecoder.decode(byteArrayOf(), 83)

    val cleanAfterText: String
        get() = _cleanAfterText ?: KeyedDecoder.decode(byteArrayOf(), 65)

    /**
     * The getters turn a null backing value into "" so callers never see null.
     */
    val text1: String
        get() = _text1 ?: ""

    val icon1Uri: String
        get() = _icon1Uri ?: ""

    val text2: String
        get() = _text2 ?: ""

    val icon2Uri: String
        get() = _icon2Uri ?: ""

    // 按钮文案
    val btnText1: String
        get() = _btnText1 ?: ""
}
