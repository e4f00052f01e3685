/*
 * Opens an ad dialog through ARouter and, once the dialog returns a result while the activity is
 * still resumed, starts a follow-up ad load. The route carries the item's hint and title, plus its
 * caption when that is not empty. If navigation does not yield a BaseBindingDialog, it logs and
 * stops. Status updates from the follow-up load are sent to AdStatusLogger.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.about.ad.AdLauncher
import app.cache.pages.ItemModel
import app.diagnostics.AppLog
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.api.biz.ad.AdActivity
import app.base.common.lib.dialog.BaseBindingDialog
import StringDecryptor.StringDecryptor.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy

/** 广告弹窗启动器 */
object AdDialogLauncher {

    /**
     * This runs once, when the object is first accessed, and the decoded value is discarded.
     */
    init {
        StringDecoder.decode(byteArrayOf(), 102)
    }

    fun launch(context: FragmentActivity, config: ItemModel) {
        // 构建路由跳转
        val postcard = ARouter.getInstance()
            .build(app.codec.base64.Base64Decoder.decodeAndDecrypt(byteArrayOf(), 164))
            .withString(app.codec.base64.Base64Decoder.decodeAndDecrypt(byteArrayOf(), 255), config.hint)
            .withString(StringDecoder.decode(byteArrayOf(), 169), config.title.toString())

        if (config.caption.isNotEmpty()) {
            postcard.withString(app.codec.base64.Base64Decoder.decodeAndDecrypt(byteArrayOf(), 117), config.caption)
        }

        // Any navigation result that is not a BaseBindingDialog, including null, becomes null
        // through as? and takes the logging branch below.
        val dialog = postcard.navigation() as? BaseBindingDialog
        if (dialog == null) {
            val tag = app.codec.base64.Base64Decoder.decodeAndDecrypt(byteArrayOf(), 234)
            // 异或链解码日志内容
            val bytes = byteArrayOf()
            // The loop runs from index 42 down to 1, so each byte is XORed with its predecessor
            // while that predecessor is still unchanged.
            for (index in 42 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 172).toByte()
            AppLog.logInfo(tag, String(bytes, Charsets.UTF_8))
            return
        }

        // 显示弹窗，并处理关闭结果
        dialog.showForResult(context.supportFragmentManager, dialog.tag).subscribeBy { bottomEmbedKind ->
            if (!context.isDestroyed && !context.isFinishing &&
                context.lifecycle.currentState == Lifecycle.State.RESUMED
            ) {
                // 弹窗关闭后，页面仍在前台时播放广告
                    val bytes = byteArrayOf()
                    for (index in 8 downTo 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 114).toByte()
                    // This is reached only after the dialog emits a result and the activity is not
                    // destroyed or finishing and is RESUMED, so no ad starts over a page that has
                    // left the foreground.
                    val info = AdActivity.AdInfo(String(bytes, Charsets.UTF_8))
                    info.isShowing = false
                    // Status updates from this load are passed to AdStatusLogger.accept.
                    AdLauncher.loadAdWithInfo(context, info, true, AdStatusLogger::accept)
            }
        }
    }
}
