/*
 * Shows a welcome confirmation dialog that the user can't dismiss except through its two buttons,
 * with body text made into clickable links by an activity-scoped LinkifyHelper. Confirm logs an
 * event, sends result -1, stores one timestamp in both KeyValueCache and PrefStore, resets Router
 * and dismisses. Cancel logs, sends -2 and dismisses. binding is set in createView and read in
 * onActivityCreated, so createView must run first.
 */
package app.text.link

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.cache2.KeyValueCache
import com.app.openlib.databinding.OpenLayoutWelcome1ConfirmBinding
import app.base.common.lib.dialog.BaseBindingDialog
import app.storage5.KeyValueStore as PrefStore
import app.common.display.FlowAction
import app.ads.cache.EventBroadcaster
import app.bridge.core.Router
import app.codec.base64.Base64Decoder
import kotlin.math.roundToInt
import oo0o00O0.oO0oOOoO.oooOOo0

class WelcomeConfirmDialog : BaseBindingDialog() {

    companion object { fun newInstance() = WelcomeConfirmDialog() }

    private lateinit var binding: OpenLayoutWelcome1ConfirmBinding

    /**
     * Scoped to the activity, so fragments of the same activity share one instance.
     * NewInstanceFactory needs LinkifyHelper to have a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LinkifyHelper::class.java)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = OpenLayoutWelcome1ConfirmBinding.inflate(inflater, container, false)
        binding.btnConfirm.setOnClickListener {
            EventBroadcaster.instance.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 147))
            sendResult(-1)
            
            // 记录确认时间
            val currentTimeMillis = System.currentTimeMillis()
            KeyValueCache.getInstance().setTimestamp(currentTimeMillis)
            PrefStore.instance.putLong(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 114), currentTimeMillis)
            Router.reset()
            // Unlike dismiss, this doesn't throw if the state has already been saved.
            dismissAllowingStateLoss()
        }

        binding.btnCancel.setOnClickListener {
            EventBroadcaster.instance.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 27))
            sendResult(-2)
            dismissAllowingStateLoss()

        }

        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Replaces the text inflated from the layout. The movement method set next is what makes
        // the link spans respond to taps.
        binding.tvContent.text = viewModel.linkify(binding.tvContent.text)
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        EventBroadcaster.instance.log(oooOOo0.oo0ooO0(byteArrayOf(), 22))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches are ignored.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Dialog width: 80% of the screen width
    override fun dialogWidth(): Int {
        // For example, a width of 1080 gives 864.0, which rounds to 864.
        return (FlowAction.screenWidth() * 0.8f).roundToInt()
    }
}
