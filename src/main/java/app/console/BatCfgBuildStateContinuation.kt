package app.console

class BatCfgBuildStateContinuation(private val handler: OlConsoleFragment.BatCfgCi) {

    suspend fun invokeSuspend(result: Any?): Any {
        return handler.buildState(null)
    }

}
