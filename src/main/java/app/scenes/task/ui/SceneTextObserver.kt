/*
 * Rebuilds the title when the observed result succeeds and leaves the title unchanged on failure.
 * The text is two byte arrays restored in place, with a decoded segment between them.
 */
package app.scenes.task.ui

import androidx.lifecycle.Observer
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.media.model.Result2

/**
 * 标题文案观察者
 *
 * 结果为 true 时，拼接解码后的文本并更新标题
 */
class SceneTextObserver(
    val fragment: TaskFragment
) : Observer<Result2<Boolean>> {

    override fun onChanged(result: Result2<Boolean>) {
        if (result.isSuccess()) {
            val textView = fragment.requireBinding().tvTitle
            val builder = SpanHelper.createBuilder(byteArrayOf(), 227, textView)
            // 逐字节异或还原文本
            val bytes = byteArrayOf()
            // The loop runs from the last index down, so each byte is XORed with its still-encoded
            // predecessor. The first byte is then XORed with a fixed key.
            for (i in 23 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 128).toByte()
            val builder1 = builder.append(String(bytes, Charsets.UTF_8))
                .append(Base64Decoder.decode(byteArrayOf(), 164))
            val bytes2 = byteArrayOf()
            // This is the same chained restore over indices 29 to 0, with a different key for the
            // first byte.
            for (i in 29 downTo 1) {
                bytes2[i] = (bytes2[i].toInt() xor bytes2[i - 1].toInt()).toByte()
            }
            bytes2[0] = (bytes2[0].toInt() xor 60).toByte()
            // The final title is the builder text, then the first string, the decoded segment and
            // the second string, in that order.
            textView.text = builder1.append(String(bytes2, Charsets.UTF_8)).toString()
        }
    }
}
