/*
 * Reports WebView page events to a shared WebViewModel. A page start sets loading to true and
 * resets loadSucceeded to true. A page finish clears loading and copies the page title, and a
 * main-frame error sets loadSucceeded to false. Each event is also passed to
 * FragmentLoaderName.holder.info. Links matching either of two decoded prefixes stay in the
 * WebView and are recorded as lastUrl, and any other link is sent out through an Intent.
 */
package app.ui.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.codec.base64.Base64Decoder
import app.image.fragment.FragmentLoaderName
import app.storage2.AppContextHolder
import StringDecryptor.StringDecryptor.StringDecoder

class PageWebViewClient(viewModel: WebViewModel) : WebViewClient() {

    @JvmField
    val mViewModel: WebViewModel = viewModel

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        FragmentLoaderName.holder.info(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 185),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 66)
        )
        mViewModel.loading.value = false
        view?.let {
            mViewModel.title.value = view.title
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        FragmentLoaderName.holder.info(
            StringDecoder.decode(byteArrayOf(), 13),
            StringDecoder.decode(byteArrayOf(), 41)
        )
        mViewModel.loading.value = true
        // This is reset at every start so a failure from an earlier page does not carry over; only
        // onReceivedError sets it to false.
        mViewModel.loadSucceeded.value = true
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // WebResourceError's errorCode and description need API 23, so this message is only sent
        // on M or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FragmentLoaderName.holder.info(
                StringDecoder.decode(byteArrayOf(), 145),
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 73) + error?.errorCode + " " + error?.description
            )
        }
        // Only main-frame failures mark the load as failed, so a failing subresource such as an
        // image leaves loadSucceeded true.
        if (request != null && request.isForMainFrame) {
            mViewModel.loadSucceeded.value = false
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        FragmentLoaderName.holder.info(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 6),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 254) + url
        )
        // When the view or url is null, the decision falls to the default WebViewClient handling.
        return if (view != null && url != null) {
            // Links with either prefix load in the WebView; any other link is handed to an external app.
            if (url.startsWith(
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 174)
                ) || url.startsWith(
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 54)
                )
            ) {
                // Only navigations kept inside the WebView update lastUrl; links handed off leave
                // it unchanged.
                mViewModel.lastUrl = url
                return super.shouldOverrideUrlLoading(view, url)
            }
            try {
                val intent = Intent(
                    StringDecoder.decode(byteArrayOf(), 112),
                    Uri.parse(url)
                )
                // This flag is needed because the activity is started from the application
                // context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val applicationContext = AppContextHolder.instance.getContext()
                applicationContext.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }

}
