package app.text.link

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

/** View model of the welcome dialog: the app key line and the hint text with its agreement links. */
class AppComponentHolder : ViewModel() {
    val appKeyText = MutableLiveData<String>()
    val hintText = MutableLiveData<CharSequence>()

    fun buildLinkText(text: CharSequence): CharSequence = LinkifyHelper().linkify(text)
}
