package app.lock.ui.news

import app.lock.core.config.model.NewsConfig
import java.util.concurrent.atomic.AtomicReference

/** The config section the lock screen picked last. */
object NewsCache {
    val saved = AtomicReference<NewsConfig.Section?>()
}
