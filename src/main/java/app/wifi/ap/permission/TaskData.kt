/*
 * Shows a dialog with a title and subtitle that sets a result of -1 or -2, depending on which
 * button is pressed, and then closes itself.
 */
package app.wifi.ap.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.common.lib.dialog.BaseBindingDialog
import app.codec.base64.Base64Decoder
import app.wifi.ap.databinding.SettingPerRequireBinding

class TaskData : BaseBindingDialog() {

    /**
     * Assigned in createBinding, so it must not be read before that method has run.
     */
    lateinit var binding: SettingPerRequireBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = SettingPerRequireBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.titleText = Base64Decoder.decode(byteArrayOf(), 2)
        binding.subtitleText = Base64Decoder.decode(byteArrayOf(), 100)
        // Result -1 is reported on confirm, -2 on cancel
        binding.confirmButton.setOnClickListener {
            setResult(-1)
            // Closing with state loss allowed lets the dialog close even after its state has been
            // saved.
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            setResult(-2)
            dismissAllowingStateLoss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close it, so the only ways out are the two buttons,
        // each of which sets a result.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
