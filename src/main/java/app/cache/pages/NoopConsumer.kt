/*
 * Ad result callback that ignores every result it receives.
 */
package app.cache.pages

import app.media.model.ResultCallback
import app.ad.model.AdEntry

internal val NoopConsumer = ResultCallback<AdEntry<*>> { /* noop */ }
