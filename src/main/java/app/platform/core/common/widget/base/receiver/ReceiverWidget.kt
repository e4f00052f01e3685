package app.platform.core.common.widget.base.receiver

import android.content.Context
import androidx.lifecycle.ViewModel
import app.context.getAppContext
import app.nav.Task

/** A view model that listens to broadcasts: it registers in start(), and stop() runs when the model is cleared. */
abstract class ReceiverWidget : ViewModel(), Task {
    val context: Context get() = getAppContext()

    override fun onCleared() = stop()
}
