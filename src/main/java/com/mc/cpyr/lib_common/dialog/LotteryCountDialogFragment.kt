package com.mc.cpyr.lib_common.dialog

import androidx.core.os.bundleOf

/** The wheel's prize dialog for a number of extra draws. */
class LotteryCountDialogFragment : PrizeDialogFragment() {
    override fun valueText() = requireArguments().getInt(KEY_COUNT).toString()

    companion object {
        private const val KEY_COUNT = "count"

        fun newInstance(count: Int) = LotteryCountDialogFragment().apply { arguments = bundleOf(KEY_COUNT to count) }
    }
}
