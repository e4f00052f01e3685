/*
 * Shows a dialog with a title, a message and two buttons, built on BaseBindingDialog. Callers fill
 * the public fields or chain the setters, and createBinding copies those values into the inflated
 * CommonDialogBinding. Values are read only there, so later changes are not copied again by this
 * class.
 */
package app.wifi.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.common.lib.dialog.BaseBindingDialog
import app.di.AppComponentHolder as ComponentHolder
import app.di.ScreenUtils
import app.feature.connect.wifi.databinding.CommonDialogBinding
import app.support.reflect.internal.ResourceAccessor
import StringDecryptor.StringDecryptor.StringDecoder

class TwoButtonDialog : BaseBindingDialog() {

    /**
     * Assigned only in createBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CommonDialogBinding

    @JvmField
    var titleText: String = ""

    @JvmField
    var messageText: String = ""

    @JvmField
    var primaryButtonText: String = ""

    @JvmField
    var secondaryButtonText: String = ""

    @JvmField
    var primaryClickListener: View.OnClickListener? = null

    @JvmField
    var secondaryClickListener: View.OnClickListener? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = CommonDialogBinding.inflate(inflater, container, false)
        binding.tvTitle.text = titleText
        binding.tvMessage.text = messageText

        // Both buttons get listeners built from the dialog itself rather than the stored listener
        // fields, which here only decide the divider's visibility.
        binding.layoutButtons.btnPrimary.setOnClickListener(DismissClickListener2(this))
        binding.layoutButtons.btnPrimary.text = primaryButtonText
        binding.layoutButtons.btnSecondary.setOnClickListener(DismissClickListener(this))
        binding.layoutButtons.btnSecondary.text = secondaryButtonText

        // The divider between the buttons is only shown when both buttons have a listener
        if (primaryClickListener == null || secondaryClickListener == null) {
            binding.layoutButtons.divider.visibility = View.GONE
        } else {
            binding.layoutButtons.divider.visibility = View.VISIBLE
        }

        return binding
    }

    // Screen height minus a 32dp margin
    override fun getMaxHeight(): Int {
        val resources = ComponentHolder.baseAppComponent.context().resources
        // The 32dp margin becomes pixels as density*32 plus 0.5, truncated; at density 2.75 that
        // is 88.5, giving 88 px, so a 2000 px screen allows 1912.
        return ScreenUtils.getScreenHeight() -
            (ResourceAccessor.getDisplayMetrics(byteArrayOf(), 193, resources).density * 32.0f + 0.5f).toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        init {
            // Result is not used
            StringDecoder.decode(byteArrayOf(), 115)
        }
    }

    /**
     * Each setter returns this, so calls can be chained before createBinding reads the fields.
     */
    fun setMessage(message: String): TwoButtonDialog {
        messageText = message
        return this
    }

    fun setPrimaryButton(listener: View.OnClickListener): TwoButtonDialog {
        // The label is not taken from the caller; only the listener is supplied.
        primaryButtonText = StringDecoder.decode(byteArrayOf(), 116)
        primaryClickListener = listener
        return this
    }

    fun setSecondaryButton(text: String, listener: View.OnClickListener): TwoButtonDialog {
        secondaryButtonText = text
        secondaryClickListener = listener
        return this
    }


}
