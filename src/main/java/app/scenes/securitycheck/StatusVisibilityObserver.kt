/*
 * Shows or hides the fragment's status text on each Boolean change, based on what SpanHelper.check
 * returns for that value.
 */
package app.scenes.securitycheck

import android.view.View
import androidx.lifecycle.Observer
import app.text.SpanHelper

/**
 * Observer for status visibility changes
 *
 * @param fragment The SecurityCheckFragment instance for accessing bindings
 */
class StatusVisibilityObserver<T : Any>(
    val fragment: SecurityCheckFragment
) : Observer<Boolean> {

    override fun onChanged(data: Boolean) {
        if (SpanHelper.check(byteArrayOf(), 57, data)) {
            fragment.binding.statusLayout.statusText.visibility = View.VISIBLE
        } else {
            // Only a visible view is switched to INVISIBLE, so a view already GONE stays GONE and
            // keeps taking no space.
            if (fragment.binding.statusLayout.statusText.visibility == View.VISIBLE) {
                fragment.binding.statusLayout.statusText.visibility = View.INVISIBLE
            }
        }
    }
}
