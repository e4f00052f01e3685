package app.ads.config.common

import ad.action.AdLogger
import ad.log.info

/** The ad loader's step log. */
object EventTracker {
    object LogHelper {
        fun info(category: AdLogger.AD, tag: String, message: String) = AdLogger.info(tag, message)
    }
}
