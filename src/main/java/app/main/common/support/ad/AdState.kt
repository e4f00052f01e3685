package app.main.common.support.ad

import java.util.concurrent.atomic.AtomicReference

/** The ad configs last loaded from the kinetic SDK. */
class AdState private constructor() {
    val primaryConfig = AtomicReference<String?>()
    val secondaryConfig = AtomicReference<String?>()

    companion object {
        val instance = AdState()
    }
}
