package app.telrinex

class WidgetHolder {
    companion object {
        val lazyHolder = lazy { WidgetHolder() }
    }

}
