/*
 * Adapts an Activity to AdHost by exposing its content view as the parent and matching entries
 * against a stored tag.
 */
package app.ad.container

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.host.api.AdHost

class ActivityHost(private val hostActivity: Activity) : AdHost  {
    private  var tag: Any? = null

    override fun getActivity(): Activity? {
        return hostActivity
    }

    override fun getParent(): ViewGroup? {
        // The safe cast returns null when the content view is not a ViewGroup.
        return hostActivity.findViewById<View>(android.R.id.content) as? ViewGroup
    }

    override fun close() {

    }

    override fun setTag(tag: Any) {
        this.tag = tag
    }

    override fun matchesTag(entry: Any): Boolean {
        return tag == entry
    }


}
