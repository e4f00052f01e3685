/*
 * Invoked as a callback, it shows the fragment's scan view and hides its result view.
 */
package app.clean.fragment.action

import android.view.View
import app.cleanup.module.databinding.CleanBinding as TxCleanBinding
import com.vellafen.module.tx.TxCleanFragment

class ToggleResultView(private val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        (fragment.mBinding as TxCleanBinding)
            .apply {
                scanView.visibility =
                    View.VISIBLE
                resultView.visibility =
                    View.GONE
            }
    }
}
