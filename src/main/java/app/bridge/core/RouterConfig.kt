package app.bridge.core

import java.util.concurrent.Callable

/** Whether the router is on, and the callable that gives its config value. */
class RouterConfig(val enabled: Boolean, val callable: Callable<*>)
