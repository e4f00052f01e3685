package app.telrinex

class WidgetHolder {
    companion object {
        val lazyHolder = lazy { WidgetHolder() }

        // The holder of the hot-news widget, made on first use
        fun hot(): WidgetHolder = lazyHolder.value
    }

}
