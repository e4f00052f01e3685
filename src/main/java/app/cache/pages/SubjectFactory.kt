package app.cache.pages

import io.reactivex.rxjava3.functions.Function as Mapper
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty as EmptyStream
import io.reactivex.rxjava3.core.Observable as Stream

val SubjectFactory = Mapper<Long, Stream<Any>> {
    EmptyStream.INSTANCE
}
