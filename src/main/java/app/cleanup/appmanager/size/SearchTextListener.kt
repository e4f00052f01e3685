/*
 * Shows the view model's title in uninstallSizeText when it is non-empty and contains neither of
 * two decoded substrings, and hides the view otherwise; the observed value itself is never read.
 */
package app.cleanup.appmanager.size

import android.view.View
import app.codec.base64.Base64Decoder
import app.manager.ui.AppManagerActivity
import androidx.lifecycle.Observer

class SearchTextListener<T>(private val view: AppManagerActivity) : Observer<T> {

    override fun onChanged(t: T) {
        // A null title passes the first test and then reaches !!, which throws
        // NullPointerException, so this path needs a non-null title.
        if (view.viewModel.title.value != ""
            && !view.viewModel.title.value
                ?.contains(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 212))!!
            && !view.viewModel.title.value
                ?.contains(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 120))!!
        ) {
            view.uninstallSizeText.visibility = View.VISIBLE
            view.uninstallSizeText.text = view.viewModel.title.value
        } else {
            view.uninstallSizeText.visibility = View.GONE
        }
    }
}
