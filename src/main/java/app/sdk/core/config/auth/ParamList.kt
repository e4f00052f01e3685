package app.sdk.core.config.auth

/** The SDK config request's parameters, in the order they were added. */
internal object ParamList {
    fun create() = ArrayList<Pair<String, Any?>>()

    fun build(params: List<Pair<String, Any?>>) = params.toMap()
}
