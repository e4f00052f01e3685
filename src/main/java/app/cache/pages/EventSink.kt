/*
 * Groups the callbacks that pages report to: ResultCallback carries success or error payloads, and
 * ViewCallback adds loading, empty, error, content and toast display states.
 */
package app.cache.pages

import app.auth.bean.MsgConfig as AppConfig
import app.codec.base64.Base64Decoder

interface EventSink {

    interface ResultCallback {
        fun onSuccess(data: Any?)
        fun onError(error: Any?)
    }

    interface ViewCallback : ResultCallback {
        fun showLoading()
        fun hideLoading()
        fun showEmpty()
        fun showError(msg: String)
        fun showContent()
        fun showToast(msg: String)
    }

    // Shared config instance, set up once.
    companion object {
        val logger = AppConfig().also {
            it.setSdkType(Base64Decoder.decode(byteArrayOf(), 32))
        }
    }
}
