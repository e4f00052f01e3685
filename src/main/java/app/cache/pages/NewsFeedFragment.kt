package app.cache.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** One tab's page of the news feed; it keeps its tab under [ARG_TAB] (its article list is not in this build). */
class NewsFeedFragment : Fragment() {

    val tab: ApiResult get() = requireArguments().getSerializable(ARG_TAB) as ApiResult

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    companion object {
        const val ARG_TAB = "tab"

        fun newInstance(tab: ApiResult): NewsFeedFragment =
            NewsFeedFragment().apply { arguments = Bundle().apply { putSerializable(ARG_TAB, tab) } }
    }
}
