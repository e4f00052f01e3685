/*
 * Shows a native ad in a full-screen dialog with a transparent, undimmed background, and reports
 * the outcome through a callback. The config and callback must be set, normally via create, before
 * the fragment is shown, because createBinding, onViewCreated and onDismiss all read config.
 * onViewCreated either hands the ad container and two consumers to AdLoaderImpl.loadNativeAd, or
 * sets result -2 and closes at once. Every dismissal then sends the callback one ERROR entry and
 * clears it.
 */
package app.about.ad

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.base.common.lib.dialog.BaseBindingDialog
import app.media.model.ResultCallback
import ad.action.AdLoaderImpl
import app.ad.container.ViewGroupHost
import app.ad.model.AdEntry
import ad.request.param.AdSlot
import app.open.main.R
import app.open.main.databinding.OpenDialogAdBinding
import app.diagnostics.AppLog
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.codec.text.TextDecoder

class AdDialogFragment : BaseBindingDialog() {
    companion object Factory {
        init {
            // Decoded once when the class is loaded; the result is not used
            StringDecoder.decode(byteArrayOf(), 98)
        }

        /**
         * config is lateinit, so a fragment built without create throws
         * UninitializedPropertyAccessException when createBinding first reads it.
         */
        fun create(
            adDialogConfig: AdDialogConfig, resultCallback: ResultCallback<AdEntry<AdSlot>>
        ): AdDialogFragment {
            return AdDialogFragment().also {
                it.config = adDialogConfig
                it.resultCallback = resultCallback
            }
        }
    }

    /**
     * This is nullable so onDismiss can clear it after delivering once; a second dismissal finds
     * null and sends nothing unless it is set again.
     */
    var resultCallback: ResultCallback<AdEntry<AdSlot>>? = null

    lateinit var binding: OpenDialogAdBinding

    lateinit var config: AdDialogConfig

    override fun getTheme(): Int {
        return R.style.OpenThemeDialog_Full
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window may be null, so this is skipped silently then; a dim of 0 leaves content
        // behind the dialog undarkened.
        dialog.window?.apply {
            setDimAmount(0F)
        }
        return dialog
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // This is stored so onViewCreated can pass binding.adContainer to the loader. The loading
        // view's visibility is fixed here from config and not updated later.
        binding = OpenDialogAdBinding.inflate(inflater, container, false)

        if (config.isLoading) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
        }

        return binding
    }

    override fun contentGravity(): Int {
            return Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getBackgroundDrawable(): Drawable {
            return resources.getDrawable(android.R.color.transparent, null)
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The status is always ERROR, even after a successful load. Only the message differs,
        // chosen by config.isDismissed.
        resultCallback?.apply {
            var resultMessage = if (config.isDismissed) StringDecoder.decode(byteArrayOf(), 22) else StringDecoder.decode(byteArrayOf(), 208)
            accept(
                AdEntry(
                    AdSlot(config.name), AdStatus.ERROR, resultMessage
                )
            )
        }
        resultCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.also {
            SpanHelper.applyToView(byteArrayOf(), 42, it.decorView, 5638)
            // From API 28 on, the window may draw into display cutouts on the short edges, which
            // fits the full-screen size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val attributes = it.attributes
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                it.attributes = attributes
            }
        }

        // This starts true and is cleared by either of the two rejections below.
        var isExposed = true

        val adName = config.name
        val isCancelable = config.isCancelable
        val logTag = TextDecoder.decode(byteArrayOf(), 153)
        val builder = StringBuilder()
        SpanHelper.appendDecoded(byteArrayOf(), 217, builder, adName)
        AppLog.logInfo(logTag, builder.append(StringDecoder.decode(byteArrayOf(), 210)).append(isCancelable).toString())
        // An empty ad name never reaches the loader.
        if (adName.isEmpty()) {
            isExposed = false
            AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 215), TextDecoder.decode(byteArrayOf(), 1))
        } else if (!isCancelable && !AdLoaderImpl.instance.isSupported(adName)) {
            // A non-cancelable ad the loader does not support is rejected after calling canShow,
            // whose result is ignored. A cancelable ad always proceeds to load, even if it is
            // unsupported.
            AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 173), TextDecoder.decode(byteArrayOf(), 53))
            AdLoaderImpl.instance.canShow(adName)
            isExposed = false
        }
        if (isExposed) {
            AdLoaderImpl.instance.loadNativeAd(
                adName,
                ViewGroupHost(binding.adContainer),
                this@AdDialogFragment,
                AdInitConsumer(this@AdDialogFragment),
                AdStateConsumer(this@AdDialogFragment)
            )
        } else {
            // dismissAllowingStateLoss avoids an IllegalStateException if the state has already
            // been saved. onDismiss still sends the ERROR entry afterward.
            setResult(-2)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Adapts a callback that wants only the AdStatus into one that accepts whole AdEntry values,
     * dropping the slot and message.
     */
    class AdStatusConsumer(
        private val resultConsumer: ResultCallback<AdStatus>
    ) : ResultCallback<AdEntry<AdSlot>> {

        override fun accept(adEntry: AdEntry<AdSlot>) {
            resultConsumer.accept(adEntry.status)
        }
    }

    override fun getDialogWidth(): Int {
            return MATCH_PARENT
        }
    override fun getDialogHeight(): Int {
            return MATCH_PARENT
        }

    /**
     * isFullScreen is read by DismissClickListener to decide whether a click may close the dialog.
     */
    data class AdDialogConfig(
        val name: String,
        val isCancelable: Boolean,
        val isFullScreen: Boolean,
        // 是否显示加载
        val isLoading: Boolean,
    ) {
        /**
         * Because these are declared in the class body, they are excluded from the data class's
         * equals, hashCode, toString and copy.
         */
        var isDismissed = false
        var ready = false
    }
}
