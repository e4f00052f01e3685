/*
 * Drives a search screen whose edit box, search button, search-all button and hot-word chips all
 * end in viewModel.openSearchResult, but only when the hosting activity is a SearchActivity; the
 * back button instead defers to the activity as a TabHost. The view model is scoped to the
 * activity, so the query text in messageEvent is shared with other fragments of that host. On
 * activity creation the binding receives the view model, the query is prefilled from a
 * process-wide store, hot words are observed into a wrapping flexbox list, and a SearchKeysLoader
 * is launched. On first visibility the caret moves to the end and the keyboard opens.
 */
package app.search.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.databinding.SearchingLayoutBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import app.recycler.adapter.MediaAdapter
import core.drawable.DividerDrawable
import app.core.base.lib.arch.data.Resource as LoadState
import com.framework.android.base.ui.store.ParamStore as GlobalStore
import app.base.core.ui.BaseFragment
import app.common.display.FlowAction
import app.page.container.PageContainerActivity as TabHost
import quavilor.search.SearchActivity
import kotlinx.coroutines.launch

class SearchFragment : BaseFragment() {

    private val adapter = MediaAdapter()

    /**
     * Built on first access through requireActivity, so viewModel must not be read before the
     * fragment is attached.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity())
            .get(SearchViewModel::class.java)
    }

    val viewModel: SearchViewModel get() = viewModelLazy.value

    override fun onFirstVisible() {
        super.onFirstVisible()
        (requireBinding() as SearchingLayoutBinding).searchEdit.post {
            val editText = (requireBinding() as SearchingLayoutBinding).searchEdit
            val editable = editText.text
            val length = editable?.length ?: 0
            // Puts the caret after the last character, e.g. at 5 for a prefilled "hello"; null or
            // empty text leaves the selection alone.
            if (length > 0) {
                editText.setSelection(length)
            }

            editText.requestFocus()
            val inputManager =
                editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(editText, 0)
        }
    }

    override fun initLayout() {

        (requireBinding() as SearchingLayoutBinding).searchEdit.setOnEditorActionListener { _, actionId, _ ->
            // Enter, search and done keys start a search
            when (actionId) {
                // IME_ACTION_UNSPECIFIED is also the value reported for a hardware Enter key, so
                // Enter searches too.
                EditorInfo.IME_ACTION_UNSPECIFIED,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_DONE,
                -> {
                    (requireBinding() as SearchingLayoutBinding).searchButton.performClick()
                }
                else -> {
                }
            }
            // Returning true consumes every action, including those not routed to search, so
            // default IME handling never runs.
            true
        }

        (requireBinding() as SearchingLayoutBinding).backButton.setOnClickListener {
            (activity as? TabHost)?.handleBackPress()
        }

        (requireBinding() as SearchingLayoutBinding).searchButton.setOnClickListener {
            // Trimming and takeIf turn blank text into null, so "  " starts nothing while " cat "
            // searches "cat".
            val query = viewModel.messageEvent.value
                ?.trim()
                ?.takeIf {
                    it.isNotEmpty()
                }

            if (query != null) {
                (activity as? SearchActivity)?.let { host ->
                    viewModel.openSearchResult(query.toString(), host)
                }
            }
        }

        (requireBinding() as SearchingLayoutBinding).searchAllButton.setOnClickListener {
            val host =  (activity as? SearchActivity) ?: return@setOnClickListener
            // Passes an empty query, which the search button path never does because it drops
            // blank text.
            viewModel.openSearchResult("", host)
        }

        // A tap on a hot-word row opens that row's query, again only under a SearchActivity host.
        adapter.register(
            Any::class,
            SearchKeysAdapter {
                val host =  (activity as? SearchActivity) ?: return@SearchKeysAdapter
                viewModel.openSearchResult(it.query, host)
            }
        )

        (requireBinding() as SearchingLayoutBinding).hotwordsList.run {
            // Row direction with wrapping flows hot words left to right across as many lines as
            // needed.
            layoutManager =
                FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)

            addItemDecoration(
                FlexboxItemDecoration(requireContext())
                    .apply {
                        FlowAction.dividerSize().let {
                            setDrawable(DividerDrawable(it))
                        }
                    }
            )

            clipToPadding = false
            adapter = this@SearchFragment.adapter
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        root: ViewGroup?
    ): ViewDataBinding {
        // attachToParent is false so the fragment machinery adds the root view itself.
        return SearchingLayoutBinding.inflate(inflater, root, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireBinding() as SearchingLayoutBinding).setViewModel(viewModel)

        // Prefill the search box from the shared store
        if (GlobalStore.instance == null) {
            GlobalStore.instance = GlobalStore()
        }
        // The store is process-wide and created above on first use, so the !! cannot fail; a
        // non-empty CharSequence under the key replaces the view model's query text.
        val store = GlobalStore.instance!!
        (store.get(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 217)) as? CharSequence)
            ?.takeIf {
                it.isNotEmpty()
            }
            ?.also {
                viewModel.messageEvent.value = it
            }

        // Only Success updates the list; progress and error states keep the previously shown hot
        // words.
        viewModel.hotwordsSource.observe(viewLifecycleOwner, Observer {
            when (it) {
                is LoadState.Success -> {
                    adapter.setData(it.data!!)
                }
                is LoadState.Progress -> {
                }
                is LoadState.Error -> {
                }
            }
        })
        // Runs in the view model's scope, so loading survives view recreation and is cancelled
        // only when the view model is cleared.
        viewModel.viewModelScope.launch {
            SearchKeysLoader(viewModel).load()
        }
    }

    companion object
}
