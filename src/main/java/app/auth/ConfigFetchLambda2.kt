package app.auth

// Stores the fetched config in the auth manager's session.
internal class ConfigFetchLambda2(val config: AppConfig) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        AuthManager.instance.saveSession(config)
    }
}
