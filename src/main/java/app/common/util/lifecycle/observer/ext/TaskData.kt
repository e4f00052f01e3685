package app.common.util.lifecycle.observer.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Lifecycle helpers: [observe] adds an observer to a lifecycle. */
object TaskData {
    fun observe(lifecycle: Lifecycle, observer: LifecycleObserver) = lifecycle.addObserver(observer)
}
