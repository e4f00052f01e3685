package app.ads.cache

import android.content.Context
import android.content.pm.ApplicationInfo
import java.util.concurrent.Callable

/** Where the proxy finds the app's context, and whether debug output is on: only for a debuggable build, once set up. */
object DebugCacheManager {
    lateinit var contextProvider: Callable<Context>
    var initialized = false

    fun isMarkerPresent(): Boolean =
        initialized && contextProvider.call().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
