/*
 * Advances the connection steps around one repository connect call: type-1 steps enter state 2
 * first, then success sets types 1 and 2 to state 3 and type 3 to state 2, while failure finishes
 * the connection as failed.
 */
package app.wifi.connecting

import app.network.model.WifiInfo2
import app.base.common.lib.dialog.BaseBindingDialog as BaseDialog

internal suspend fun ConnectingViewModel.connectingLambda(
    wifiItem: WifiInfo2,
    password: String,
    connectionState: BaseDialog
) {

    val steps = stepList()
    // A null step list skips the state updates, but the connect call still runs.
    if (steps != null) {
        for (item in steps) {
            if (item.type != 1) continue
            item.state = 2
            stepChanged.value = item.position
        }
    }

    val success = repository.wifiData.connect(wifiItem, password)
    if (success) {

        val connectedSteps = stepList()
        if (connectedSteps != null) {
            for (item in connectedSteps) {
                when (item.type) {
                    1, 2 -> {
                        item.state = 3
                        item.state = 3
                        stepChanged.value = item.position
                    }
                    3 -> {
                        item.state = 2
                        stepChanged.value = item.position
                    }
                }
            }
        }
    } else {
        connectFinish(connectionState, false)
    }
}
