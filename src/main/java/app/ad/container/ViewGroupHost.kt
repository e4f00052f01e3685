/*
 * Adapts a plain ViewGroup to AdHost with no Activity, and closing clears the container.
 */
package app.ad.container

import android.app.Activity
import android.view.ViewGroup
import app.ad.host.api.AdHost

class ViewGroupHost(private val parent: ViewGroup) : AdHost  {
    private  var tag: Any? = null

    override fun getActivity(): Activity? = null

    override fun getParent(): ViewGroup = parent

    override fun close() {
        // Removes every child, including views that this host did not add.
        parent.removeAllViews()

    }

    override fun setTag(tag: Any) {
        this.tag = tag

    }

    override fun matchesTag(entry: Any): Boolean {
        return tag == entry
    }


}
