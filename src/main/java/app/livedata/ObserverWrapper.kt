package app.livedata

import androidx.lifecycle.Observer

/** Passes values on to [observer], leaving out nulls (a cleared live value). */
class ObserverWrapper<T : Any>(private val observer: Observer<T>) : Observer<T?> {
    override fun onChanged(value: T?) {
        if (value != null) observer.onChanged(value)
    }
}
