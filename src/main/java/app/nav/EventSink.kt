package app.nav

import app.ads.cache.EventBroadcaster
import app.params.ParamsProvider

interface EventSink {

    fun report(eventName: String, params: Map<String, String>)

    fun log(message: String)

    companion object {
        /** Reports [eventName] to every sink, with the session's params when [withSession]. */
        fun setPreloadEnabled(eventName: String, withSession: Boolean) =
            EventBroadcaster.dispatch(eventName, ParamsProvider.buildParams(withSession))
    }
}
