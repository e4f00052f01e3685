package app.net.api

/** The task the main screen runs when it starts; a no-op placeholder until one is set. */
object ApiHolder {
    var placeholder: suspend () -> Unit = {}
}
