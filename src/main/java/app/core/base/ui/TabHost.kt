package app.core.base.ui

/** A page host that closes itself its own way when a hosted screen exits. */
interface TabHost {
    fun exitScreen()
}
