/*
 * Hosts a news tab that makes sure the feed SDK is initialized before the feed is used. initData
 * reads the news type argument, shows the progress bar and, if SdkInitializer has not reported
 * success, runs a block through the view model's launch that first looks up a channel for the
 * current config's date and then starts the SDK with it. initObserver passes
 * SdkInitializer.initState changes to FeedStateObserver. createViewModel must supply a
 * NewsViewModel because initData casts to it.
 */
package app.news.feed

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.codec.base64.Base64Decoder
import app.main.feature.home.R
import app.main.feature.home.databinding.NewsTtBinding
import ads.cpu.feed.SdkInitializer
import app.image.fragment.LoaderRegistry as ConfigManager
import app.image.fragment.FragmentLoaderName
import app.storage2.AppContextHolder
import app.mvvm.base.ApiViewModel
import app.mvvm.binding.BaseBindingFragment
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 新闻内页
 */
class NewsTabFragment : BaseBindingFragment<NewsTtBinding, ApiViewModel>() {

    var newsType: Int = 0

    override fun initData() {
        // Keeps the current newsType (0 by default) when arguments are null or the key is absent.
        newsType = arguments?.getInt(Base64Decoder.decode(byteArrayOf(), 136), newsType) ?: newsType
        arguments?.getString(Base64Decoder.decode(byteArrayOf(), 191), "")

        binding.mProgress.visibility = View.VISIBLE
        with(viewModel as NewsViewModel) {
            // A null initState counts as not initialized, so init runs before any result and again
            // after a false one.
            if (!(SdkInitializer.initState.value ?: false)) {
                // 先获取频道，再初始化 SDK（日期为空时频道为空）
                launch {
                    var channel: String? = null
                    // A channel is fetched only for a non-null, non-empty date. Otherwise the info
                    // entry is logged and channel stays null.
                    ConfigManager.instance.getCurrent()?.date.takeIf { !it.isNullOrEmpty() }?.let {
                        channel = newsLazy.value.fetch(it)
                        newsChannel = channel
                    } ?: FragmentLoaderName.holder.info(
                        label = StringDecoder.decode(byteArrayOf(), 168),
                        message = Base64Decoder.decode(byteArrayOf(), 165)
                    )
                    // Runs in both cases, so the SDK starts with pid = null when no date was
                    // available.
                    SdkInitializer.init(AppContextHolder.getContext(), pid = channel)
                }
            }
        }
    }

    override fun initView() {}

    override fun getLayoutId(): Int = R.layout.news_fragment_tt

    /**
     * Bound to viewLifecycleOwner, so updates stop when the view is destroyed, even if the
     * fragment lives on.
     */
    override fun initObserver() = SdkInitializer.initState.observe(viewLifecycleOwner, FeedStateObserver(this))

    /**
     * Scoped to this fragment. Keep it a NewsViewModel, since initData casts viewModel to that
     * type.
     */
    override fun createViewModel(): ApiViewModel = ViewModelProvider(this).get(NewsViewModel::class.java)

    companion object {
        private val ARG_NEWS_TYPE = StringDecoder.decode(byteArrayOf(), 44)
        private val ARG_CATEGORY_TYPE = StringDecoder.decode(byteArrayOf(), 140)
        private val ARG_SOURCE = StringDecoder.decode(byteArrayOf(), 192)
    }
}
