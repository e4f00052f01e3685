/*
 * Keeps the fragment's two action buttons in step with an observed list: while the list is empty
 * both are disabled and dimmed, and once it holds items both are enabled at full opacity.
 */
package app.clean.document

import androidx.lifecycle.Observer
import com.vellafen.module.cyleLor.VideoCleanFragment

class EmptyStateObserver(private val fragment: VideoCleanFragment) :
    Observer<Any> {

    override fun onChanged(value: Any) {
        // Each emitted value must be a List, or this cast throws.
        if ((value as List<*>).isEmpty()) {
            with(VideoCleanFragment.bindingOf(fragment).primaryButton) {
                isEnabled = false
                alpha = 0.5f
            }
            with(VideoCleanFragment.bindingOf(fragment).secondaryButton) {
                isEnabled = false
                alpha = 0.5f
            }
        } else {
            // Even a one-item list re-enables both buttons.
            with(VideoCleanFragment.bindingOf(fragment).primaryButton) {
                isEnabled = true
                alpha = 1.0f
            }
            with(VideoCleanFragment.bindingOf(fragment).secondaryButton) {
                isEnabled = true
                alpha = 1.0f
            }
        }
    }

}
