package app.media.model

class LiveState(val code: Int) {
    fun isSuccess(): Boolean {
        return code == 0
    }
}
