package app.cache.ttl

object Keys {
    const val THIRD_KEY = "THIRD_KEY"
}
