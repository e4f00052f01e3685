package app.console

class HomeCfgBuildStateContinuation(private val handler: OlConsoleFragment.HomeCfgCi) {

    suspend fun invokeSuspend(result: Any?): Any {
        return handler.buildState(null)
    }

}
