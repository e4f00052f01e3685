package app.wifi

import app.data.model.impl.TaskData

/** Where the Wi-Fi screens' view models read and change the connection. */
class WifiRepositoryImpl {
    val scope: TaskData = TaskData.instance
    val wifiData: TaskData = TaskData.instance
}
