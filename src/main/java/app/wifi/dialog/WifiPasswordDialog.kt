/*
 * Shows a dialog that asks for a Wi-Fi password. The caller uses create, which puts the network
 * into the shared ResourceCloser store and returns a new dialog. onActivityCreated reads a network
 * back from that store and dismisses the dialog if none is found; otherwise it wires the toggle,
 * cancel and submit handlers and the text watcher. onResume schedules the keyboard through the
 * shared handler, and onPause cancels it.
 */
package app.wifi.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.ads.cache.EventBroadcaster
import app.base.common.lib.dialog.BaseBindingDialog
import app.crypto.StringDecryptor
import app.codec.bytes.string.decode.ByteStringDecoder
import app.context.getApplication
import app.network.model.WifiInfo2 as WifiInfo
import app.base.cache.ResourceCloser
import app.storage2.KeyboardToggleReceiver
import app.permission.request.throttleClicks
import app.wifi.databinding.WifiPasswordBinding
import com.vellafen.peldenia.manager.network.NetworkState

class WifiPasswordDialog : BaseBindingDialog() {
    lateinit var binding: WifiPasswordBinding
    /**
     * Holds the network read in onActivityCreated; a null value there closes the dialog at once.
     */
    var wifiConfig = ObservableField<WifiInfo?>()
    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog; onResume
     * posts to it and onPause clears it.
     */
    val handler = Handler()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        binding = WifiPasswordBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside does not cancel the dialog, so it closes through the cancel handler or the
        // back key.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The safe cast gives null if nothing is stored or the value is not a WifiInfo.
        val wifi = ResourceCloser.get(ByteStringDecoder.decode(byteArrayOf(), 156)) as? WifiInfo
        wifiConfig.set(wifi)
        if (wifiConfig.get() == null) {
            // The state-loss variant avoids an exception if state was already saved, and the
            // return skips all wiring.
            dismissAllowingStateLoss()
            return
        }
        EventBroadcaster.instance.log(ByteStringDecoder.decode(byteArrayOf(), 17))
        binding.lifecycleOwner = this
        binding.submitButton.isEnabled = false
        binding.errorText.visibility = View.GONE

        // Each handler receives this dialog, so it can reach the binding and wifiConfig.
        throttleClicks(binding.passwordToggle, TogglePasswordAction(this))
        binding.passwordInput.addTextChangedListener(MinLengthTextWatcher(this))
        throttleClicks(binding.cancelButton, DismissAction(this))
        throttleClicks(binding.submitButton, SubmitClickHandler(this))
    }

    fun onSubmitResult(status: NetworkState) {
        // The enum's position is the result code, so reordering NetworkState's constants changes
        // the codes.
        setResult(status.ordinal)
    }

    override fun onPause() {
        super.onPause()
        // A null token removes every pending runnable, so the keyboard never opens after a pause
        // that comes within 500 ms.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed({
            val inputMethodManager = getApplication()
                .getSystemService(StringDecryptor.decrypt(byteArrayOf(), 216)) as InputMethodManager
            binding.passwordInput.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }

            // Focus comes first so the field can take input, then the keyboard is shown and also
            // forced by the toggle call.
            inputMethodManager.showSoftInput(binding.passwordInput, 0, KeyboardToggleReceiver(Handler()))
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }, 500L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        init {
            // Decoded once when the class loads; the result is not used.
            StringDecryptor.decrypt(byteArrayOf(), 27)
        }

        fun create(wifi: WifiInfo): WifiPasswordDialog {
            // The network is stored before the dialog exists; onActivityCreated reads a network
            // back from this store.
            ResourceCloser.put(StringDecryptor.decrypt(byteArrayOf(), 3), wifi)
            return WifiPasswordDialog()
        }
    }
}
