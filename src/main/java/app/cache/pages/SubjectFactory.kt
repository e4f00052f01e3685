package app.cache.pages

import rx.lib.core.functions.Mapper
import rx.lib.core.internal.ops.stream.EmptyStream
import rx.lib.core.observable.Stream

val SubjectFactory = Mapper<Long, Stream<Any>> {
    EmptyStream.INSTANCE
}
