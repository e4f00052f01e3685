package app.networktest.taskdata

/**
 * 网络延迟测试
 */
fun taskDataLambda(vm: NetworkTestViewModel): suspend () -> Boolean = {
    vm.testNetDelay()
    true
}
