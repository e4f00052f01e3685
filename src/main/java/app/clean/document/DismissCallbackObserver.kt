/*
 * Observes Result2 updates for a video clean fragment, and acts only while ChildFragment.VIDEO is
 * null.
 */
package app.clean.document

import androidx.lifecycle.Observer
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import app.cleanup.model.Result2

internal class DismissCallbackObserver(val fragm: VideoCleanFragment) : Observer<Result2> {
    override fun onChanged(result: Result2) {
        if (ChildFragment.VIDEO == null) {
            // The stored callback runs only for a value of -1.
            if (result.value == -1) {
                fragm.resultHolder?.invoke()
            }

            // The callback is cleared for every result, so it can fire at most once.
            fragm.resultHolder = null
        }
    }

}
