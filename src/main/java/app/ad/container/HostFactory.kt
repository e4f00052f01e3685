/*
 * Wraps a given ViewGroup in a new ViewGroupHost on each call.
 */
package app.ad.container

import android.view.ViewGroup

object HostFactory {
    fun createHost(container: ViewGroup): ViewGroupHost {
        return ViewGroupHost(container)
    }
}
