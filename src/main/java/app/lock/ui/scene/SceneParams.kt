package app.lock.ui.scene

import androidx.core.app.NotificationManagerCompat
import app.di.baseAppComponent

/** The notification a lock-screen page was launched through: its id travels in the page's intent under [KEY]. */
object SceneParams {
    const val KEY = "scene_notification_id"

    /** Takes the launching notification away once its page is gone. */
    fun cancel(id: Int) {
        NotificationManagerCompat.from(baseAppComponent.context()).cancel(id)
    }
}
