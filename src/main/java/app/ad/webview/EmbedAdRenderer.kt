/*
 * Renders an embedded ad into a host ViewGroup. It first checks that the container's context
 * resolves to an Activity, and pads inner-embed containers on both sides. It then builds the ad
 * position ID and asks AdLoaderImpl to load into a host that wraps the container. The result goes
 * to an EmbedCloseListener that holds the given Closeable.
 */
package app.ad.webview

import android.view.ViewGroup
import ad.action.AdLoaderImpl
import app.ad.container.HostFactory
import app.battery.rx.LockScreenConfig
import app.codec.base64.Base64Decoder
import com.vig.ads.embed.EmbedAdDisplayAdapter
import java.io.Closeable
import app.common.display.FlowAction
import app.task.TaskData

internal class EmbedAdRenderer : EmbedAdDisplayAdapter.oooo00 {

    override fun oooo00(container: ViewGroup, mmkv: Closeable?, adType: EmbedAdDisplayAdapter.EmbedAdType) {
        // 容器的 context 找不到页面时记录并返回
        if (TaskData.findActivity(container.context) == null) {
            LockScreenConfig.newSecondaryRef().report(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 138) + container.context?.javaClass?.name
            )
            return
        }

        // ===== 特殊处理：内部嵌入广告 =====
        if (adType == EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED) {
            // 内部嵌入广告添加左右padding
            container.setPadding(FlowAction.sidePadding(), 0, FlowAction.sidePadding(), 0)
        }

        // 异或链解码广告位ID
        val bytes = byteArrayOf()
        // The loop runs from the last index down, so each byte is XORed with its predecessor
        // before that predecessor changes. Byte 0 is then XORed with a fixed key.
        for (index in 8 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 156).toByte()
        val adPosId = String(bytes, Charsets.UTF_8)

        // 注册广告监听器并加载广告
        val callback = EmbedCloseListener<Any?>(mmkv)
        AdLoaderImpl.getInstance().loadAd(
            adPosId,
            HostFactory.createHost(container),
            callback = callback as app.media.model.ResultCallback<app.ad.model.AdEntry<ad.request.param.AdSlot>>
        )
    }
}
