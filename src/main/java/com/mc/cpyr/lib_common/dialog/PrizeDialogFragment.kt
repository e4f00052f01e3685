package com.mc.cpyr.lib_common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.wcpandroidvce.pkctsapple.R

/** A prize dialog: shows its value; closes with BUTTON_POSITIVE from its button or BUTTON_NEGATIVE from close, told to its shower. */
abstract class PrizeDialogFragment : DialogFragment() {
    abstract fun valueText(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.libcommon_dialog_prize, container, false)
        view.findViewById<TextView>(R.id.prize_value_tv).text = valueText()
        view.findViewById<View>(R.id.prize_ok_btn).setOnClickListener { close(DialogInterface.BUTTON_POSITIVE) }
        view.findViewById<View>(R.id.prize_close_btn).setOnClickListener { close(DialogInterface.BUTTON_NEGATIVE) }
        return view
    }

    private fun close(code: Int) {
        parentFragmentManager.setFragmentResult(tag.orEmpty(), bundleOf(KEY_CODE to code))
        dismiss()
    }

    companion object {
        const val KEY_CODE = "code"
    }
}
