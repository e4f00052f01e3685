package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Hands a dialog's result code to [onDismiss] once the dialog is dismissed. */
fun <T : Any> Observable<T>.onSuccess(onDismiss: (T) -> Unit): Disposable = subscribe(onDismiss)
