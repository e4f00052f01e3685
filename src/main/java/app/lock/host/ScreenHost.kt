package app.lock.host

/** An activity hosting the lock-screen pages: told when its page goes inactive. */
interface ScreenHost {
    fun setActive(active: Boolean)
}
