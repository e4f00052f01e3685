package app.ui.back

/** A page whose back key can be switched off, and that goes back on request. */
interface OnBackCtrlListener {
    fun setBackEnabled(enabled: Boolean)

    fun isBackEnabled(): Boolean

    fun goBack()
}
