/*
 * Builds a JitterAnimator for a view, tied to the given lifecycle, and starts it before returning,
 * so callers get an animator already running.
 */
package app.ui.common.anim

import android.view.View
import androidx.lifecycle.Lifecycle
import com.vellafen.baselib.view.anim.BaseAnimator
import com.vellafen.baselib.view.anim.JitterAnimator

object JitterAnimatorFactory {

    fun createJitterAnimator(view: View, lifecycle: Lifecycle): BaseAnimator {
        return JitterAnimator(
            lifecycle,
            view
        ).apply {
            start()
        }
    }

}
