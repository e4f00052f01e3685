/*
 * Either shows an info toast, when UpdateScheduler.enabled is false, or posts a Runnable to a
 * ReaderViewModel that opens the given dialog and passes its integer result to the callback. The
 * host lifecycle owner is given to ReaderViewModel at construction. Each Runnable holds the
 * dialog, fragment manager, tag and callback until it runs.
 */
package app.ad.dialog

import androidx.core.content.ContextCompat
import app.ad.sdk.ui.R
import app.update.UpdateScheduler
import app.di.AppComponentHolder
import com.lib.core.app.base.ui.ReaderViewModel
import app.base.common.lib.dialog.BaseBindingDialog as ErrorLogger
import app.base.log.ErrorLogger as Logger
import app.common.text.codec.internal.StringByteDecoder
import es.dmoral.toasty.Toasty
import io.reactivex.rxjava3.kotlin.subscribeBy
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import es.dmoral.toasty.R as ToastyR

/**
 * 네트워크 연결이 없으면 오류 메세지를 표시하고, 연결되어 있으면 작업을 실행하는 클래스.
 */
class NetworkErrorHandler(private var host: LifecycleOwner) {
    private val application = AppComponentHolder.baseAppComponent.application()

    /**
     * Created once per handler from host, and every task is posted through it.
     */
    private var taskRunner = ReaderViewModel(host)

    fun showError(errorLogger: ErrorLogger, fm: FragmentManager, tag: String, cb: (Int) -> Unit) {
        // When the flag is off, nothing is posted and cb is never called.
        if (! UpdateScheduler.enabled) {
            val log = Logger.create(StringByteDecoder.decode(byteArrayOf(), 153))
            log.info(StringByteDecoder.decode(byteArrayOf(), 3));

            val message = application.getString(R.string.network_cnn_err)
            val context = AppComponentHolder.baseAppComponent.application()
            // 0 is Toast.LENGTH_SHORT, and the two true arguments show the icon and tint the
            // toast.
            Toasty.custom(
                context,
                message,
                androidx.appcompat.content.res.AppCompatResources.getDrawable(context,
                ToastyR.drawable.ic_info_outline_white_24dp),
                ContextCompat.getColor(context, ToastyR.color.infoColor),
                ContextCompat.getColor(context, ToastyR.color.defaultTextColor),
                0,
                true, true
            ).show();
        } else {
            taskRunner.post(ErrorRetryTask(errorLogger, fm, tag, cb))
        }
    }

    class ErrorRetryTask(private val errorLogger: ErrorLogger, private val fm: FragmentManager, private val tag: String, private val cb: (Int) -> Unit) : Runnable {
        override fun run() {
            // cb is called for each value that showForResult emits.
            errorLogger.showForResult(fm, tag).subscribeBy {
                cb(it)
            }
        }
    }

    companion object
}
