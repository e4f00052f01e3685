/*
 * Handles status updates for an AdDialogFragment's ad. Each AdEntry is logged first. If the
 * dialog's activity is finishing or destroyed, the dialog is dismissed and nothing else happens.
 * Otherwise the entry goes to the dialog's resultCallback, and the dialog is then adjusted
 * according to the status ordinal.
 */
package app.about.ad

import android.view.View
import app.media.model.ResultCallback
import app.ad.model.AdEntry
import ad.request.param.AdSlot
import app.diagnostics.AppLog
import app.kots.host.KotsHost
import StringDecryptor.StringDecryptor.StringDecoder

internal class AdStateConsumer(
    private val dialog: AdDialogFragment,
    ) : ResultCallback<AdEntry<AdSlot>> {
    override fun accept(o: AdEntry<AdSlot>) {
        val tag = StringDecoder.decode(byteArrayOf(), 190)
        // 日志前缀按字节异或还原
        val prefix = byteArrayOf()
        for (i in 5 downTo 1) {
            prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
        }
        prefix[0] = (156 xor prefix[0].toInt()).toByte()
        AppLog.logInfo(tag,
            String(prefix, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf(), 143) + o)

        val activity = dialog.activity
        // 界面不存在直接退出
        if (activity?.isFinishing == true || activity?.isDestroyed == true) {
            dialog.dismissAllowingStateLoss()
            return
        }

        val resultCallback = dialog.resultCallback
        // Forwarding runs before the branch below, so on ordinals 6 and 7 the callback still
        // receives the final entry before it is cleared.
        resultCallback?.accept(o)

        // 按 AdStatus 的序号分支
        when (o.status.ordinal) {
            3 -> {
                dialog.binding.progressView.visibility = View.GONE
                dialog.config.ready = true
                // Only this branch installs the dismiss listener, so the action view does nothing
                // extra until ordinal 3 arrives.
                dialog.binding.actionView.setOnClickListener { dialog.dismissAllowingStateLoss() }
            }
            4 -> {
                if (activity is KotsHost) {
                    activity.setShowLoading(false)
                }
            }
            6, 7 -> {
                dialog.resultCallback = null
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
