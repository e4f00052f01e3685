package support.async.core.binding

import app.base.log.ErrorLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Subscribes to a request, handing each answer to [onNext]; errors are logged. */
object LiveDataBinder {
    fun <T : Any> subscribe(source: Observable<T>, onNext: (T) -> Unit): Disposable =
        source.subscribe(onNext) { ErrorLogger.error(it, it.message ?: "") }
}
