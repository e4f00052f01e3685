package app.ui.tabs

import androidx.fragment.app.Fragment
import app.ads.cache.EventBroadcaster
import core.ui.fragment.provider.FragmentProvider
import app.codec.dispatch.calls.SpanHelper
import common.StringDecryptor.StringDecoder

abstract class TabItem() {

    open val isVisible: Boolean
        get() = true

    open val isSelectable: Boolean
        get() = true

    abstract fun getIconRes(): Int

    var fragment: Fragment? = null

    var label: String = ""

    abstract fun createFragment(): Fragment

    abstract fun getEventName(): String

    abstract fun getType(): Int

    fun reportEvent() {
        val eventName = getEventName()
        val params = SpanHelper.paramsFor(byteArrayOf(), 62, eventName)
        params.put(StringDecoder.decode(byteArrayOf(), 234), eventName)
        val eventBroadcaster = EventBroadcaster.instance
        SpanHelper.sendEvent(byteArrayOf(), 11, eventBroadcaster, params)
    }

    abstract fun getFragmentFactory(): FragmentProvider<Fragment>
}
