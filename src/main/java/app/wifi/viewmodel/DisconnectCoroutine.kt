/*
 * Asks the repository scope to disconnect and logs the result, joined onto a string from
 * oooOOo0.oo0ooO0.
 */
package app.wifi.viewmodel

import app.diagnostics.AppLog as LogHelper
import oo0o00O0.oO0oOOoO.oooOOo0

suspend fun disconnectCoroutine(viewModel: WifiViewModel) {
    val success = viewModel.repository.scope.disconnect()
    LogHelper.log(oooOOo0.oo0ooO0(byteArrayOf(), 168), oooOOo0.oo0ooO0(byteArrayOf(), 103) + success)
}
