package app.lock.ui.news

import androidx.fragment.app.Fragment

/** The lock screen's news page (the default screen type): nothing in the first commit shows its body, so it is an empty page. */
class NewsFragment : Fragment() {
    companion object {
        val TAG: String = NewsFragment::class.java.simpleName
    }
}
