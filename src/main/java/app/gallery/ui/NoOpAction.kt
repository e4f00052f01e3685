package app.gallery.ui

/**
 * Shared function object that does nothing, for places that require a callback.
 */
object NoOpAction: () -> Unit {
   override fun invoke() {
   }
}
