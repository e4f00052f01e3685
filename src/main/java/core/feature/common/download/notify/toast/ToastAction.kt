package core.feature.common.download.notify.toast

import android.widget.Toast
import app.storage2.AppContextHolder

/** Tells the user, by a toast, about a download that the system reports by its id. */
class ToastAction private constructor() {

    fun create(downloadId: Long): Toast =
        Toast.makeText(AppContextHolder.context, downloadId.toString(), Toast.LENGTH_SHORT)

    fun show(toast: Toast) {
        toast.show()
    }

    companion object {
        @JvmStatic
        val instance = ToastAction()
    }
}
