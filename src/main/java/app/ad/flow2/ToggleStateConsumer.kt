/*
 * Logs each ad entry and, when its status ordinal is 2, posts a Result2 to the provider's
 * resultData saying whether the loader supports this tag. Entries with any other status are only
 * logged.
 */
package app.ad.flow2

import ad.action.AdLoaderImpl
import app.ad.model.AdEntry
import app.battery.rx.LockScreenConfig
import app.media.model.Result2
import app.media.model.ResultCallback
import app.crypto.StringDecryptor
import ad.request.param.AdSlot

class ToggleStateConsumer(@JvmField val provider: AuthViewModel, @JvmField val tag: String) : ResultCallback<AdEntry<AdSlot>> {
    override fun accept(item: AdEntry<AdSlot>) {
        val status = item
        val logger = LockScreenConfig.newQuaternaryRef()
        val bytes = byteArrayOf()
        // Each byte is XORed with its predecessor, working from the end backwards, and then the
        // first byte is XORed with a fixed key to rebuild the log label.
        for (i in 25 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (0xBA xor bytes[0].toInt()).toByte()
        logger.log("${AuthViewModel.logPrefix} ${String(bytes, Charsets.UTF_8)}$status")

        // 状态序号为 2 时，发布开关查询结果
        if (status.status.ordinal == 2) {
            // Both branches share code 0 and the same decrypted message and differ only in the
            // final Boolean flag.
            provider.resultData.postValue(
                if (AdLoaderImpl.instance.isSupported(tag)) Result2(0, StringDecryptor.decrypt(byteArrayOf(), 0x14), true)
                else
                    Result2(0, StringDecryptor.decrypt(byteArrayOf(), 0x14), false)
            )
        }
    }
}
