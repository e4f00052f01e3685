/*
 * Copies each Float progress value into the dialog's progress bar, truncated to an Int.
 */
package app.wifi.connecting

import androidx.lifecycle.Observer

class ProgressObserver<F>(
    val host: WifiConnectingDialog
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val progress = value as Float
        host.binding.progress.progress = progress.toInt()
    }
}
