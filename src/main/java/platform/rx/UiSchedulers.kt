package platform.rx

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The scheduler of the main thread. */
object UiSchedulers {
    private val main: Scheduler = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

    fun mainThread() = main
}
