package app.ads.naming

/** The ad position that an ad name of the flow config stands for: the config names its ads by position. */
object AdNameResolver {
    fun resolve(name: String): String = name
}
