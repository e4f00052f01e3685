package app.wifi.viewmodel.connect

/**
 * A lambda that accepts an integer argument but ignores it, performing no operations.
 */
object IntIgnoringLambda : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // This function does nothing.
    }
}
