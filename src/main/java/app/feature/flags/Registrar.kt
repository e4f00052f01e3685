package app.feature.flags

import java.util.concurrent.atomic.AtomicReference

object Registrar {
    @JvmField
    val pendingCallback: AtomicReference<AppHost?> = AtomicReference()

    /** Stores [callback] only if none has been registered yet. */
    @JvmStatic
    fun register(callback: AppHost): Boolean{
        return pendingCallback.compareAndSet(null, callback)
    }
}
