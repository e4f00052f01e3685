/*
 * View model that maps a step number to its ad name so the loader can check it, and sends events
 * carrying parameters built from args.
 */
package app.ads.flow.fragment

import ad.action.AdLoaderImpl
import app.ads.cache.EventBroadcaster
import app.popup.flow.RequestParams
import com.mc.cpyr.lib_common.base.BaseViewModel

class FlowAdStepHelper : BaseViewModel() {
    /**
     * Must be assigned before either method runs; configLazy builds its parameters from it only
     * once.
     */
    lateinit var args: RequestParams
    val configLazy = lazy {
        args.buildParams()
    }

    fun logStep(index: Int) {
        val adName = when (index) {
            1 -> args.host
            2 -> args.path
            3 -> args.query
            4 -> args.token
            else -> ""
        }
        if (!adName.isNullOrEmpty()) {
            AdLoaderImpl.instance.canShow(adName)
        }
    }

    fun recordEvent(eventName: String) {
        EventBroadcaster.dispatch(eventName, configLazy.value)
    }
}
