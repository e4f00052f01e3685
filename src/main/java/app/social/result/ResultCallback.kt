package app.social.result

/** Receives the answer of a social-platform request. */
fun interface ResultCallback {
    fun onResult(result: BaseResult?)
}
