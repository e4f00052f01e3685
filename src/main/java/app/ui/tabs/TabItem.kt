/*
 * Describes one tab: visibility and selectability (both true by default), icon, label, type, event
 * name and fragment factory. reportEvent() builds parameters from eventName through SpanHelper,
 * adds eventName again under a second key and sends them through the shared EventBroadcaster.
 */
package app.ui.tabs

import androidx.fragment.app.Fragment
import app.ads.cache.EventBroadcaster
import core.fragment.provider.FragmentProvider
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder

abstract class TabItem() {

    open fun isVisible(): Boolean
        = true

    open fun isSelectable(): Boolean
        = true

    abstract val iconRes: Int

    /**
     * TabPagerAdapter.getItem() reads this directly and throws if it is still null.
     */
    var fragment: Fragment? = null

    var label: String = ""

    abstract fun createFragment(): Fragment?

    abstract val eventName: String

    abstract val type: Int

    open fun reportEvent() {
        val eventName = this.eventName
        val params = SpanHelper.paramsFor(byteArrayOf(), 62, eventName)
        params.put(StringDecoder.decode(byteArrayOf(), 234), eventName)
        val eventBroadcaster = EventBroadcaster.instance
        SpanHelper.sendEvent(byteArrayOf(), 11, eventBroadcaster, params)
    }

    abstract fun getFragmentFactory(): FragmentProvider<Fragment>
}
