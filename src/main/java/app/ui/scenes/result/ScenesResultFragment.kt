/*
 * Shows a result screen whose view model is shared through the host activity. When first visible
 * it reports an event with the session parameters, plays a Lottie animation, fills label and hint
 * text from the settings token, and after the session delay passes itself to the pending callback
 * once. Destroying the view reports another event.
 */
package app.ui.scenes.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.core.ui.BaseFragment
import app.codec.base64.Base64Decoder
import app.media.model.BiCallback
import app.ad.flow2.AuthViewModel
import app.ui.main.screens.pages.databinding.ScenesResultBinding
import app.ads.cache.EventBroadcaster
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScenesResultFragment : BaseFragment() {

    companion object {
        init {
            // Undo the chained XOR encoding; the result is not kept
            val bytes = byteArrayOf()
            // Walking from the end means each predecessor is still encoded when it is XORed in;
            // the first byte is then XORed with a fixed constant.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (104 xor bytes[0].toInt()).toByte()
            String(bytes)
        }
    }

    /**
     * Called with this fragment and true once the session delay elapses, then cleared.
     */
    var pendingCallback: BiCallback<Fragment, Boolean>? = null

    /**
     * Obtained from the activity's provider, so the session and settings come from the
     * activity-scoped instance.
     */
    val viewModel: AuthViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AuthViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return ScenesResultBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undo the chained XOR encoding
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (134 xor bytes[0].toInt()).toByte()
        EventBroadcaster.dispatch(String(bytes), viewModel.session.params())
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        // Undo the chained XOR encoding
        val bytes = byteArrayOf()
        // Only indices 0 to 26 are decoded, so the array needs at least 27 bytes.
        for (i in 26 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (59 xor bytes[0].toInt()).toByte()
        EventBroadcaster.dispatch(String(bytes), viewModel.session.params())

        viewScope.launch {
            // Seconds become milliseconds as a Long, e.g. delaySeconds 3 gives 3000 ms.
            val delayMillis = viewModel.session.delaySeconds * 1000L
            delay(delayMillis)

            pendingCallback?.accept(this@ScenesResultFragment, true)
            // Cleared so the same callback is not invoked again.
            pendingCallback = null
        }

        with(binding as ScenesResultBinding) {
            lottieView.run {
                // The image folder is set before the animation loads so Lottie can resolve the
                // animation's image assets.
                imageAssetsFolder = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 179)
                setAnimation(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 164))
                playAnimation()
            }

            // settings must be non-null here, otherwise !! throws.
            with(viewModel.settings!!.token()) {
                labelText.text = label
                hintText.text = hint
            }
        }
    }
}
