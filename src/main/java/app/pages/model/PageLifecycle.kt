/*
 * Declares the page callbacks an implementer receives: lifecycle steps, view binding, showing,
 * attaching, hiding and unbinding, and an active flag. The interface itself imposes no call order.
 */
package app.pages.model

import android.content.Context
import ad.request.param.AdSlot

interface PageLifecycle {
    fun onCreate()
    fun onResume()
    fun bindView(anchorView: Context, pageId: AdSlot)
    fun showView(containerView: Context, templateView: AdSlot)
    fun unbindView(context: Context, adSlot: PageRecord)
    fun attachPage(context: Context, adSlot: PageRecord)
    fun hideView(context: Context, adSlot: AdSlot)
    fun onPause()
    fun onDestroy()
    fun setActive(active: Boolean)
}
