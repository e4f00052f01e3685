package app.wifi.viewmodel

import app.ui.common.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import StringDecryptor.StringDecryptor.StringDecoder

/** Checks the connection and shows a toast when the check fails. */
private suspend fun ValidateConnectionCoroutine(viewModel: WifiViewModel) {
    val result = withContext(Dispatchers.Main) {
        viewModel.repository.checkConnection(true)
    }

    if (!result) {
        ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), 0x04))
    }
}
