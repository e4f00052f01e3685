package app.console

import app.switches.ConsoleSwitch

internal class SyncDataCoroutine(
    private val viewModel: ConsoleViewModel,
) {

    operator fun invoke() {
        viewModel.booleanLiveData.postValue(ConsoleSwitch.isEnabled())
    }

}
