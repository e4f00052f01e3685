package app.networktest.taskdata

import kotlinx.coroutines.delay

/**
 * 等待 200 毫秒后将进度更新为 100
 */
fun taskDataLambda3(vm: NetworkTestViewModel): suspend () -> Boolean = {
    delay(200)
    vm.speedProgress.setValue(100f)
    true
}
