package app.wifi.viewmodel.connect

import app.network.model.WifiInfo2

/**
 * Asks the repository to remove the network and posts finishEvent only if removal succeeded.
 */
suspend fun WifiDetailState.removeConnectCoroutine(viewModel: WifiInfo2) {
    val deleted = this.source.scope.removeConnect(viewModel)
    if (deleted) {
        finishEvent.postValue(true)
    }
}
