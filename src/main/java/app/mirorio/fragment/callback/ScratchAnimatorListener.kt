/*
 * Acts only when a transition starts: the cover image is hidden and, if soundEnabled is set, the
 * scratch button is clicked in code. End and progress updates are ignored.
 */
package app.mirorio.fragment.callback

import android.animation.Animator
import android.view.View
import app.mirorio.databinding.MirorioFragmentBinding
import app.sync.overlay.TransitionHelper
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/** Hides the cover image and, when [MirorioFragment.soundEnabled] is set, clicks the scratch button. */
internal class ScratchAnimatorListener(private val fragment: MirorioFragment) : TransitionHelper.TransitionListener {
    override fun onStart(animator: Animator) {
        (fragment.binding as MirorioFragmentBinding).scratchPanel.coverImage.apply {
            // INVISIBLE, unlike GONE, keeps the cover's space in the layout, so the panel does not
            // shift.
            visibility = View.INVISIBLE
        }
        if (fragment.soundEnabled) (fragment.binding as MirorioFragmentBinding).scratchPanel.scratchButton.performClick()
    }

    override fun onEnd(animator: Animator) {}

    override fun update(x: Float) {}
}
