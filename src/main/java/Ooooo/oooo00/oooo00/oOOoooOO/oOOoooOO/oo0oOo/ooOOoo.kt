package Ooooo.oooo00.oooo00.oOOoooOO.oOOoooOO.oo0oOo

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Predicate

/** Resubscribes [source] up to [times] times on error ([Single.retry]); with a [predicate] only for errors it accepts. */
fun <T : Any> ooOOoo(source: Single<T>, times: Long, predicate: Predicate<Throwable>?): Single<T> =
    if (predicate == null) source.retry(times) else source.retry(times, predicate)
