package app.ads.cache.log

import app.base.log.ErrorLogger

/** The ad cache's logger. */
class CacheLogger private constructor() {
    private val log = ErrorLogger.ScopedLog("AdCache")

    fun log(message: String) = log.info(message)

    companion object {
        private val instance = CacheLogger()

        fun instance() = instance
    }
}
