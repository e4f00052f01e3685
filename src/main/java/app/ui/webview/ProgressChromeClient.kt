/*
 * Forwards each WebView progress update (0 to 100) into the shared WebViewModel's progress value.
 */
package app.ui.webview

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressChromeClient(viewModel: WebViewModel) : WebChromeClient() {

    @JvmField
    val mViewModel: WebViewModel = viewModel

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        mViewModel.progress.value = newProgress
    }
}
