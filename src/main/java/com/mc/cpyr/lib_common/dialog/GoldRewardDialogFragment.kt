package com.mc.cpyr.lib_common.dialog

import androidx.core.os.bundleOf

/** The wheel's prize dialog for an amount of gold. */
class GoldRewardDialogFragment : PrizeDialogFragment() {
    override fun valueText() = requireArguments().getFloat(KEY_AMOUNT).toString()

    companion object {
        private const val KEY_AMOUNT = "amount"

        fun newInstance(amount: Float) = GoldRewardDialogFragment().apply { arguments = bundleOf(KEY_AMOUNT to amount) }
    }
}
