/*
 * Shows a web page in a WebView inside a full-screen activity, with an ad slot beside the page.
 * Callers go through Launcher.startActivity, which puts url, title and mode into the Intent extras
 * and stores a callback in the companion. initData reads the extras back, closes at once on an
 * empty url, configures the WebView and hands loading to WebViewModel. Title, loading, progress
 * and success states come back through LiveData observers registered in initObserver. onDestroy
 * tears the WebView down, then fires the stored callback with true and clears it.
 */
package app.newsweb

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.R
import app.ad.container.HostFactory.createHost
import app.codec.base64.Base64Decoder
import app.news.ui.page.databinding.ActivityNewsWebBinding as NewsActivityNdBinding
import app.telrinex.update.TelriNexUpdater
import app.image.fragment.FragmentLoaderName
import app.image.fragment.LoaderRegistry as AdCache
import app.media.model.ResultCallback
import app.mvvm.base.ApiViewModel
import app.mvvm.binding.BaseBindingActivity
import app.news.holder.NewsAdSimpleHolder
import StringDecryptor.StringDecryptor.StringDecoder
import app.ui.webview.NoOpResultCallback.instance as AdCallbacks
import app.ui.webview.CloseClickListener
import app.ui.webview.DownloadIntentListener.instance as DownloadIntentListener
import app.ui.webview.LoadingVisibilityObserver
import app.ui.webview.PageWebViewClient
import app.ui.webview.ProgressChromeClient
import app.ui.webview.ProgressObserver
import app.ui.webview.ReloadClickListener
import app.ui.webview.RetryClickListener
import app.ui.webview.TitleObserver
import app.ui.webview.VisibilityObserver
import app.ui.webview.WebSettingsZoomObserver
import app.ui.webview.WebViewModel
import ad.action.Checks as AdLoaderImpl
import com.vellafen.apiimpl.news.appwidget.hot.TelriNexProvider

class NewsWebActivity : BaseBindingActivity<NewsActivityNdBinding, ApiViewModel>() {
    private var title = ""
    /**
     * Exposed as a plain Java field rather than a property; filled from the Intent in initData.
     */
    @JvmField
    var url = ""
    /**
     * Launch mode from the Intent; defaults to 0 when absent, and only the value 2 changes
     * behaviour, in initData.
     */
    private var mode = 0

    companion object Launcher {
        /**
         * One slot shared by all instances: each startActivity overwrites it, and the next
         * onDestroy of any instance consumes and clears it.
         */
        var onFinishCallback: ResultCallback<Boolean>? = null

        init {
            // Decoded once when the class loads; the results are not kept.
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 164)
            StringDecoder.decode(byteArrayOf(), 77)
            StringDecoder.decode(byteArrayOf(), 136)
            StringDecoder.decode(byteArrayOf(), 97)
        }

        fun startActivity(
            context: Context, url: String, title: String, mode: Int, callback: ResultCallback<Boolean>?
        ) {
            val intent = Intent(context, NewsWebActivity::class.java)
            // A non-Activity context, such as an Application, has no task to start into, so
            // startActivity needs FLAG_ACTIVITY_NEW_TASK or it throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 29), url)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 186), title)
            intent.putExtra(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 165), mode)
            // Stored before launching so it is already in place when the new activity can reach
            // onDestroy.
            onFinishCallback = callback
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.news_activity_nd
    }

    override fun createViewModel(): ApiViewModel {
        // Declared as ApiViewModel but created as WebViewModel; every later use casts viewModel
        // back to WebViewModel.
        return ViewModelProvider(this).get(WebViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Missing extras fall back to an empty string and mode 0, so a bare Intent ends at the
        // empty-url check below.
        title = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 67)) ?: ""
        url = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 61)) ?: ""
        mode = intent?.getIntExtra(StringDecoder.decode(byteArrayOf(), 85), 0) ?: 0
        FragmentLoaderName.info(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 69),
            StringDecoder.decode(byteArrayOf(), 138) + title + StringDecoder.decode(byteArrayOf(), 172) + url + StringDecoder.decode(byteArrayOf(), 123) + mode
        )
        // With no url there is nothing to load: logs an error and closes before the WebView or the
        // ad slot is touched.
        if (url.isEmpty()) {
            FragmentLoaderName.error(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 16),
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 162)
            )
            finish()
            return
        }
        (binding as NewsActivityNdBinding).titleText.text = title
        // Mode 2 clears TelriNexProvider's pending data and calls TelriNexUpdater.update before
        // the page starts loading; any other mode skips both.
        if (mode == 2) {
            TelriNexProvider.setPendingData("")
            TelriNexUpdater.update()
        }
        val wv: WebView = (binding as NewsActivityNdBinding).webView
        wv.settings.javaScriptEnabled = true
        wv.settings.useWideViewPort = true
        wv.settings.loadWithOverviewMode = true
        wv.settings.cacheMode = WebSettings.LOAD_DEFAULT
        wv.settings.allowFileAccess = false
        wv.settings.javaScriptCanOpenWindowsAutomatically = true
        wv.settings.loadsImagesAutomatically = true
        wv.settings.defaultTextEncodingName = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 180)
        wv.settings.domStorageEnabled = true
        wv.settings.blockNetworkImage = false
        wv.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // Both clients report into the same WebViewModel whose LiveData initObserver watches; they
        // are attached before loadPage so events from the first load reach them.
        wv.webViewClient = PageWebViewClient(viewModel as WebViewModel)
        wv.webChromeClient = ProgressChromeClient(viewModel as WebViewModel)
        wv.setDownloadListener(DownloadIntentListener)
        (viewModel as WebViewModel).loadPage(wv, url)

        //加载广告
        AdLoaderImpl.getInstance().loadAd(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 81), createHost((binding as NewsActivityNdBinding).container),
            this, NewsAdSimpleHolder(), 360,
            0, AdCallbacks)
    }

    override fun initView() {
        val window = window
        // A transparent status bar plus LAYOUT_FULLSCREEN lets content draw beneath it;
        // LAYOUT_STABLE keeps insets from shifting when the bars change.
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // On Android P and later, content may also extend into the display cutout along the
            // short edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.setAttributes(lp)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and later this replaces the flags set above: LIGHT_STATUS_BAR switches the
            // icons dark and LAYOUT_STABLE is dropped.
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        (binding as NewsActivityNdBinding).errorLayout.reloadView.visibility = View.GONE
        (binding as NewsActivityNdBinding).retryButton.setOnClickListener(RetryClickListener(this))
        (binding as NewsActivityNdBinding).closeButton.setOnClickListener(CloseClickListener(this))
        (binding as NewsActivityNdBinding).errorLayout.reloadView.setOnClickListener(ReloadClickListener(this))
    }

    override fun initObserver() {
        // The first observer watches AdCache requests, the rest watch WebViewModel; all are bound
        // to this activity's lifecycle, so they stop when it is destroyed.
        AdCache.instance.requests.observe(this, WebSettingsZoomObserver(this))
        (viewModel as WebViewModel).title.observe(this, TitleObserver(this))
        (viewModel as WebViewModel).loading.observe(this, VisibilityObserver(this))
        (viewModel as WebViewModel).progress.observe(this, ProgressObserver(this))
        (viewModel as WebViewModel).loadSucceeded.observe(this, LoadingVisibilityObserver(this))
    }

    fun goBackOrFinish() {
        // Back first walks the WebView's own history; the activity closes only when there is no
        // earlier page.
        if ((binding as NewsActivityNdBinding).webView.canGoBack()) {
            (binding as NewsActivityNdBinding).webView.goBack()
            return
        }
        finish()
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onDestroy() {
        // Detached from its parent before destroy, so the view hierarchy no longer holds a
        // destroyed WebView.
        val parent = (binding as NewsActivityNdBinding).webView.parent
        if (parent is ViewGroup) {
            parent.removeView((binding as NewsActivityNdBinding).webView)
        }
        (binding as NewsActivityNdBinding).webView.destroy()
        super.onDestroy()
        // Runs after super.onDestroy and is then cleared, so each stored callback fires at most
        // once and the companion no longer holds it.
        if (onFinishCallback != null) onFinishCallback!!.accept(true)
        onFinishCallback = null
    }

    override fun onPause() {
        // Forwards the activity lifecycle so the WebView pauses and resumes together with the
        // screen.
        super.onPause()
        (binding as NewsActivityNdBinding).webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        (binding as NewsActivityNdBinding).webView.onResume()
    }
}
