package app.lock.ui.news

import androidx.fragment.app.Fragment

/** The lock screen's news page (the default screen type); its feed is issue 8's news feed, not in this build. */
class NewsFragment : Fragment() {
    companion object {
        val TAG: String = NewsFragment::class.java.simpleName
    }
}
