/*
 * Dialog that shows a title and message taken from its arguments and hands confirm and cancel
 * clicks to separate listener objects, which read the public permission field and dismiss the
 * dialog. bindPermission sets that field and reports an event before showing the dialog. The card
 * size comes from fixed dp values converted to pixels.
 */
package app.permission.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.crypto.StringDecryptor
import app.codec.base64.Base64Decoder
import app.di.AppComponentHolder
import app.permission.databinding.PermissionDialogBinding
import app.report.store.ReportBridge
import app.text.SpanHelper
import app.base.common.lib.dialog.BaseBindingDialog
import app.ui.drawable.GuideBackgroundDrawable
import StringDecryptor.StringDecryptor.StringDecoder

class PermissionDialogFragment : BaseBindingDialog() {
    lateinit var binding: PermissionDialogBinding
    /**
     * Read by both click listeners with !!, so it must be non-null when a button is pressed;
     * bindPermission overwrites it.
     */
    @JvmField
    var permission: String? = ""
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        binding = PermissionDialogBinding.inflate(
            inflater,
            parent,
            false,
        )
        // Title and message are set only when the arguments hold them; otherwise the layout's
        // defaults stay.
        arguments?.getString(StringDecoder.decode(byteArrayOf(), 126))?.let {
            binding.titleView.setText(it)
        }
        arguments?.getString(StringDecoder.decode(byteArrayOf(), 68))?.let {
            binding.messageView.setText(it)
        }

        binding.confirmButton.setOnClickListener(ConfirmClickListener(this))

        binding.cancelButton.setOnClickListener(
            CancelClickListener(this),
        )
        return binding
    }

    /**
     * Converts 361 dp to pixels with rounding: at density 2.0, 361*2+0.5 = 722.5, truncated to
     * 722.
     */
    override fun getCardWidth() =
        (361 * SpanHelper.resolveDisplayMetrics(byteArrayOf(), 193, AppComponentHolder.baseAppComponent.context().resources).density + 0.5f).toInt()

    override fun getCardHeight() =
        (311 * SpanHelper.resolveDisplayMetrics(byteArrayOf(), 193, AppComponentHolder.baseAppComponent.context().resources).density + 0.5f).toInt()

    override fun createBackground() =
        GuideBackgroundDrawable(requireContext(), 0)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        init {
            // The decoded values are not kept; only the decoding calls run here.
            StringDecoder.decode(byteArrayOf(), 245)
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 49)
        }

        /**
         * Puts both values in the arguments bundle only; the permission field keeps its default
         * until bindPermission sets it.
         */
        fun newInstance(permission: String, content: String) =
            PermissionDialogFragment().apply {
                arguments =
                        Bundle().apply {
                            putString(StringDecoder.decode(byteArrayOf(), 244), permission)
                            putString(StringDecoder.decode(byteArrayOf(), 245), content)
                        }
            }
    }

    fun bindPermission(
        fragmentManager: FragmentManager,
        permission: String?,
        content: String?,
    ) {
        this.permission = permission
        // Both parameters are forced non-null here, so a null permission or content throws before
        // the dialog is shown.
        ReportBridge.instance.reportEvent(permission!!, content!!)
        show(fragmentManager, StringDecoder.decode(byteArrayOf(), 74))
    }

}
