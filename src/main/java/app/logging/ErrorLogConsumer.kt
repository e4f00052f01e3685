/*
 * As an RxJava Throwable consumer, each accepted error writes a fixed "error" entry to
 * LogSettings.target.
 */
package app.logging

import app.common.util.AppUtils as CommonUtils
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        CommonUtils.log("error", null, LogSettings.target)
    }
}
