/*
 * Maps any Long to the shared empty Observable, which completes at once without emitting anything.
 */
package app.cache.pages

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.core.Observable

val SubjectFactory = Function<Long, Observable<Any>> {
    ObservableEmpty.INSTANCE
}
