/*
 * Holds one observable boolean, starting at false, in a single TrackerHolder that Factory creates
 * lazily the first time lazyInstance is read.
 */
package app.adapt

import support.observe.ObservableValue
import app.crypto.StringDecryptor

class TrackerHolder {
    val flag: ObservableValue<Boolean> = ObservableValue<Boolean>(false)

    companion object {
        val lazyInstance: Lazy<TrackerHolder> = lazy(Factory)

        init {
            // called for its side effect only; the result is unused
            StringDecryptor.decrypt(byteArrayOf(), 159)
        }
    }

    private object Factory : Function0<TrackerHolder> {
        override fun invoke(): TrackerHolder {
            return TrackerHolder()
        }
    }
}
