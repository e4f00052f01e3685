/*
 * Shows a routed search-result page made of a toolbar and a web view. The page loads either the
 * router argument searchKey or, when that is blank, the value of the shared SearchViewModel's
 * messageEvent. Both view models come from the host activity's ViewModelProvider, so other
 * fragments in the same activity share them. In onActivityCreated, route arguments are injected
 * first, then the web view is configured, the URL is chosen and the page is loaded.
 */
package com.vellafen.module.quavilor.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.base.ui.page.fragment.BaseFragment
import app.page.container.PageContainerActivity as TabHost
import com.vellafen.module.quavilor.databinding.QuavilorLayoutSearchResultBinding
import app.search.ui.SearchViewModel
import app.codec.text.TextDecoder
import app.text.SpanHelper
import app.service.navigation.WebViewModel
import oo0o00O0.oO0oOOoO.oooOOo0

@Route(path = "/quavilor/search/result")
class SearchResultFragment : BaseFragment<QuavilorLayoutSearchResultBinding>() {
    /**
     * Built on first access; requireActivity throws if the fragment is not attached at that point.
     */
    private val resultViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java)
    }

    private val searchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }

    /**
     * Set by ARouter injection in onActivityCreated; stays at its initial value until then.
     */
    @Autowired(name = "searchKey")
    @JvmField
    var searchKey: String? = ""

    override fun inflateBinding(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?
    ): QuavilorLayoutSearchResultBinding {
        return QuavilorLayoutSearchResultBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun initLayout() {
        // Web navigation gets the first chance; only when goBack returns false does the host
        // handle back, and nothing happens if the host is not a TabHost.
        binding().toolbar.setNavigationOnClickListener {
            // 点击返回按钮
            if (!resultViewModel.goBack(binding().webView)) {
                (activity as? TabHost)?.handleBackPress()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before searchKey is read below, or the route argument is ignored.
        ARouter.getInstance().inject(this)
        binding().toolbar.title = TextDecoder.decode(byteArrayOf(), 56)
        resultViewModel.setupWebView(binding().webView, "", null, false)

        // A non-blank searchKey wins: messageEvent "a" with key "b" gives "b"; a null or empty key
        // gives "a"; with neither, url is empty.
        var url = searchViewModel.messageEvent.value?.toString() ?: ""
        if (searchKey.isNullOrEmpty().not()) {
            url = searchKey!!
        }
        resultViewModel.setUrl(url)
        binding().reloadButton.setOnClickListener {
            resultViewModel.reload(binding().webView)
        }

        // An empty url loads text built without it; otherwise SpanHelper combines the url into the
        // loaded text.
        val text = if (url.isEmpty()) {
            oooOOo0.oo0ooO0(byteArrayOf(), 238)
        } else {
            SpanHelper.appendDecoded(byteArrayOf(), 31, StringBuilder(), url)
        }
        binding().webView.loadUrl(text)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception from stopping or destroying is swallowed, so view teardown still
        // completes.
        try {
            binding().webView.stopLoading()
            binding().webView.destroy()
        } catch (e: java.lang.Exception) {
        }
    }

    companion object
}
