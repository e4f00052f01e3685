package guard.obscure.core

import android.app.Activity
import java.util.concurrent.CopyOnWriteArraySet

/** The lock-screen pages alive now: each registers when created and leaves when destroyed. */
class ObscureManager private constructor() {

    val pages = CopyOnWriteArraySet<Activity>()

    fun register(activity: Activity) {
        pages.add(activity)
    }

    fun unregister(activity: Activity) {
        pages.remove(activity)
    }

    companion object {
        private val instance = ObscureManager()

        @JvmStatic
        fun instance() = instance
    }
}
