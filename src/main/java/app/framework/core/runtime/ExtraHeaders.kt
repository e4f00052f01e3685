package app.framework.core.runtime

import android.content.Context
import app.di.baseAppComponent

/** The live wallpaper export's runtime: the info it was set up with and the app's context. */
class ExtraHeaders {
    var info: Any? = null

    fun getContext(): Context? = baseAppComponent.context

    fun reset() {
        info = null
    }

    object Holder {
        val instance = ExtraHeaders()
    }
}
