package runtime.check.internal

/** Null checks that the compiled Kotlin lambdas run on their captured values (as kotlin.jvm.internal.Intrinsics). */
object Preconditions {
    @JvmStatic
    fun checkNotNull(value: Any?, name: String) {
        if (value == null) throw NullPointerException(name)
    }

    @JvmStatic
    fun checkState(value: Any?, name: String) {
        if (value == null) throw NullPointerException(name)
    }

    @JvmStatic
    fun checkNotNullParameter(value: Any?, name: String) {
        if (value == null) throw NullPointerException(name)
    }

    @JvmStatic
    fun checkNotNullExpressionValue(value: Any?, expression: String) {
        if (value == null) throw NullPointerException(expression)
    }

    @JvmStatic
    fun buildLogMessage(text: String?, value: Any?): String = text + value
}
