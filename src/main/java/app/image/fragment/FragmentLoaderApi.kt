/*
 * Implemented both by FragmentLoader and by the delegate it forwards readiness and fragment calls
 * to.
 */
package app.image.fragment

import androidx.fragment.app.Fragment
import app.media.model.ResultCallback

interface FragmentLoaderApi {
    fun checkReady(callback: ResultCallback<Boolean>)

    fun createFragment(position: Int, groupId: String): Fragment?
}
