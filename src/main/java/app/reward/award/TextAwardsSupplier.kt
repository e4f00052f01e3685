/*
 * Builds a weighted picker of five reward texts on each invoke, and serves as the supplier behind
 * AwardConfig's lazy textAwards. Every text is decoded while the picker is built.
 */
package app.reward.award

import app.codec.base64.Base64Decoder
import app.ads.cache.WeightedPicker
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 文本奖励内容提供者 - 延迟初始化文本奖励内容
 */
object TextAwardsSupplier : Function0<WeightedPicker<String>> {
    override fun invoke(): WeightedPicker<String> {
        return WeightedPicker<String>().apply {
            // The weights are 10, 10, 20, 20 and 70, which add up to 130. The decode calls run
            // once per invoke, when the items are added.
            addItem(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 181)), 10)
            addItem(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 3)), 10)
            addItem(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 189)), 20)
            addItem(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 155)), 20)
            addItem(WeightedPicker.WeightedItem(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 238)), 70)
        }
    }
}
