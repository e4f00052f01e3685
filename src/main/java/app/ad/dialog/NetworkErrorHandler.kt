package app.ad.dialog

import androidx.core.content.ContextCompat
import app.ad.sdk.ui.R
import app.update.UpdateScheduler
import app.base.core.lib.common.component.AppComponentHolder
import app.base.core.lib.common.component.ReaderViewModel
import app.base.core.lib.data.ErrorLogger
import app.base.core.lib.util.log.Logger
import app.common.text.codec.internal.StringByteDecoder
import es.dmoral.toasty.Toasty
import io.reactivex.rxkotlin.subscribeBy
import oo0o00O0.oO0O0O.oo0oOo.oO0ooO00_2
import oo0o00O0.ooOoOooO.oOoo0o_2
import es.dmoral.toasty.R as ToastyR

/**
 * 네트워크 연결이 없으면 오류 메세지를 표시하고, 연결되어 있으면 작업을 실행하는 클래스.
 */
class NetworkErrorHandler(private var host: oOoo0o_2) {
    private val application = AppComponentHolder.baseAppComponent.application()

    private var taskRunner = ReaderViewModel(host)

    fun showError(errorLogger: ErrorLogger, fm: oO0ooO00_2, tag: String, cb: (Int) -> Unit) {
        if (! UpdateScheduler.enabled) {
            val log = Logger.create(StringByteDecoder.decode(byteArrayOf(), 153))
            log.setTag(StringByteDecoder.decode(byteArrayOf(), 3));

            val message = application.getString(R.string.network_cnn_err)
            val context = AppComponentHolder.baseAppComponent.application()
            Toasty.custom(
                context,
                message,
                oo0o00O0.oO0oOoOo.oooOOo0.oooo00.oooo00.oO0oOoOo(context,
                ToastyR.drawable.ic_info_outline_white_24dp),
                ContextCompat.getColor(context, ToastyR.color.infoColor),
                ContextCompat.getColor(context, ToastyR.color.defaultTextColor),
                0,
                true, true
            ).show();
        } else {
            taskRunner.execute(ErrorRetryTask(errorLogger, fm, tag, cb))
        }
    }

    class ErrorRetryTask(private val errorLogger: ErrorLogger, private val fm: oO0ooO00_2, private val tag: String, private val cb: (Int) -> Unit) : Runnable {
        override fun run() {
            errorLogger.retryOf(fm, tag).subscribeBy {
                cb(it)
            }
        }
    }

    companion object
}
