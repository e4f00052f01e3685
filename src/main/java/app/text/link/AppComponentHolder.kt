package app.text.link

import androidx.lifecycle.ViewModel
import oo0o00O0.ooOoOooO.oO0oooo0

/** View model of the welcome dialog: the app key line and the hint text with its agreement links. */
class AppComponentHolder : ViewModel() {
    val appKeyText = oO0oooo0<String>()
    val hintText = oO0oooo0<CharSequence>()

    fun buildLinkText(text: CharSequence): CharSequence = LinkifyHelper().linkify(text)
}
