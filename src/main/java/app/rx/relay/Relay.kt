package app.rx.relay

/** Holds the latest value it was given, starting from its first one. */
class Relay<T>(var value: T) {
    fun accept(value: T) {
        this.value = value
    }
}
