/*
 * Contract for a view container that ads attach to, matched by tag.
 */
package app.ad.host.api

import android.app.Activity
import android.view.ViewGroup

interface AdHost {
    fun getParent(): ViewGroup?
    fun getActivity(): Activity?
    fun close()
    fun setTag(tag: Any)
    fun matchesTag(entry: Any): Boolean
}
