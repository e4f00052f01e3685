package platform.core.base

/** Base of a feature module's component. */
abstract class BaseComponent
