package app.logging

import app.common.util.CommonUtils
import reactive.core.base.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        CommonUtils.log("error", null, LogSettings.target)
    }
}
