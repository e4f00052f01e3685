package app.bridge.core

/** Puts the app back in its normal mode once the user has confirmed the agreement. */
object Router {
    fun reset() = Holder.FACTORY.get().setNormal(true)
}
