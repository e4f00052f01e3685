/*
 * Keeps the menu as Gson JSON in the shared key-value store: loadMenu reads the string, logs it
 * and parses it, and saveMenu serializes the batch, logs it and writes it.
 */
package app.mine.menu.api.impl

import StringDecryptor.StringDecryptor.StringDecoder
import app.codec.base64.Base64Decoder
import app.log.DebugLog
import app.mine.menu.api.MenuRepository
import app.parcel.model.ElementBatch
import app.storage5.KeyValueStore as MmkvStore
import com.google.gson.Gson

class MenuRepositoryImpl : MenuRepository {

    override fun loadMenu(): ElementBatch? {
        val content: String = MmkvStore.instance.mmkv.decodeString(Base64Decoder.decode(byteArrayOf(), 39), "")
        DebugLog.log(StringDecoder.decode(byteArrayOf(), 32), Base64Decoder.decode(byteArrayOf(), 130) + content)
        var result: ElementBatch? = null
        // Empty content skips parsing and returns null; malformed JSON is caught and also returns
        // null.
        if (content.isNotEmpty()) {
            try {
                result = Gson().fromJson(content, ElementBatch::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    override fun saveMenu(batch: ElementBatch): Boolean {
        var content: String? = null
        try {
            content = Gson().toJson(batch)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        DebugLog.log(StringDecoder.decode(byteArrayOf(), 174), StringDecoder.decode(byteArrayOf(), 36) + content)
        // If serialization failed, content is still null, so false is returned and nothing is
        // written to the store.
        if (content.isNullOrEmpty()) {
            return false
        }
        MmkvStore.instance.mmkv.encode(Base64Decoder.decode(byteArrayOf(), 61), content)
        return true
    }
}
