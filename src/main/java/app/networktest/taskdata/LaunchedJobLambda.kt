package app.networktest.taskdata

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 下载测速的时限：到时停止下载，测速步骤随之结束
 */
fun launchedJobLambda(viewModel: NetworkTestViewModel): suspend CoroutineScope.() -> Unit = {
    delay(8000)
    viewModel.downloadManager?.stop()
}
