/*
 * A plain BaseSubscriber subclass that adds no members of its own.
 */
package app.splash.coroutine

import app.core.common.frame.base.event.subscriber.BaseSubscriber

class DefaultSubscriber : BaseSubscriber()
