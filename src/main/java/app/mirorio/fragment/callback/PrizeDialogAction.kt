/*
 * Handles the Int result of a prize flow. A value of -1 opens the red packet success dialog
 * through gameLogic on the parent fragment manager, and that dialog's result later resets the
 * board through NestedFragmentRefreshAction. Any other value continues play here.
 */
package app.mirorio.fragment.callback

import app.mirorio.databinding.MirorioFragmentBinding
import app.ad.dialog.LotteryRedPacketSuccessDialog
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import kotlin.jvm.internal.Lambda
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * For -1 shows the red packet success dialog for [amount]; otherwise clicks the scratch button
 * when [MirorioFragment.soundEnabled] is set and calls [MirorioFragment.playSoundEffect].
 */
internal class PrizeDialogAction(
    val fragment: MirorioFragment,
    private val amount: Float
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(i: Int) {
        if (i == -1) {
            fragment.gameLogic.show(
                dialog = LotteryRedPacketSuccessDialog.Factory.newInstance(amount),
                fm = fragment.parentFragmentManager,
                tag = StringDecoder.decode(byteArrayOf(), 18),
                onResult = NestedFragmentRefreshAction(this)
            )
        }
        else {
            // The click is simulated only when soundEnabled is true. playSoundEffect below runs
            // either way.
            if (fragment.soundEnabled) (fragment.binding as MirorioFragmentBinding).scratchPanel.scratchButton.performClick()
            fragment.playSoundEffect()
        }
    }
}
