package core.base.kit.android.tools.logging

import core.base.kit.android.tools.logging.impl.Logger

/** Hands out loggers by tag. */
object Logs {
    @JvmStatic
    fun create(tag: String): Logger = Logger(tag)
}
