package app.core.common.frame.base.event.subscriber

/** Base of the event subscribers. */
open class BaseSubscriber
