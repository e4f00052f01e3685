package app.feature.flags

interface FeatureFlags {
    fun isEnabled(bit: Int): Boolean
    fun isAllowed(bit: Int): Boolean
    fun isBlocked(bit: Int): Boolean
    fun isSupported(bit: Int): Boolean
}
