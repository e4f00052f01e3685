/*
 * Shows a bottom-anchored dialog with a three-step seek bar for choosing a text scale. Moving the
 * bar applies the scale at once through TextScaleSeekListener, and the confirm button applies it
 * again before closing. The binding is created in inflate, so it must exist before onViewCreated
 * sets up the bar and before the listener reads it. Creating and destroying the view each log an
 * event, and onViewCreated writes the current time through TimeStore's shared MMKV.
 */
package app.ui.textscale

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ads.cache.EventBroadcaster
import app.base.common.lib.dialog.BaseBindingDialog
import app.base.common.ui.track.flow.FlowId
import app.codec.base64.Base64Decoder
import app.codec.text.TextDecoder
import app.databinding.TextScaleBinding
import app.permission.request.throttleClicks
import app.reader.scene.SceneParams
import app.storage3.TimeStore

/**
 * 字体大小对话框
 *
 */
class TextScaleDialog : BaseBindingDialog() {
    internal lateinit var binding: TextScaleBinding

    override fun contentGravity(): Int {
        return Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    override fun flowId(): Int {
        return FlowId.dialogTextSetting()
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = TextScaleBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBroadcaster.log(TextDecoder.decode(byteArrayOf(), 195))
        binding.seekBar.setOnSeekBarChangeListener(TextScaleSeekListener(this@TextScaleDialog))
        // A maximum of 2 gives positions 0, 1 and 2, one for each of the three option views that
        // the listener highlights.
        binding.seekBar.max = 2
        // The listener is already attached, so a stored position other than 0 fires
        // onProgressChanged here and highlights that option. At 0 there is no callback.
        binding.seekBar.progress = SceneParams.getInstance().currentProgress()
        throttleClicks(binding.confirmButton) {
            setTextScale(binding.seekBar.progress)
            dismiss()
        }

        // Record the time this dialog was shown.
        TimeStore.getInstance().store.encode(Base64Decoder.decode(byteArrayOf(), 12), System.currentTimeMillis())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBroadcaster.log(TextDecoder.decode(byteArrayOf(), 192))
    }

    internal fun setTextScale(progress: Int) {
        val sceneParams = SceneParams.getInstance()
        val textScale = sceneParams.toScale(progress)
        sceneParams.controller.setScale(textScale)
    }

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 131)
        }
    }
}
