package core.ads.sdk.request.action

import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.CopyOnWriteArrayList

/** The checks an ad request is put through. */
class ExtraHeaders private constructor() {
    private val registry = Registry()

    fun registry() = registry

    class Registry {
        private val checks = CopyOnWriteArrayList<Function<Any, Any>>()

        fun register(check: Function<Any, Any>) {
            checks.add(check)
        }
    }

    companion object {
        val holder = ExtraHeaders()
    }
}
