package app.shell.contract

/** An activity that hosts a page: it is told when the page shows, passes its events on and closes on request. */
interface PageHost {
    fun onPageShown()
    fun postPageEvent()
    fun setDismissAllowed(allowed: Boolean)
    fun isDismissAllowed(): Boolean
    fun closePage()
    fun getHostType(): Int
}
