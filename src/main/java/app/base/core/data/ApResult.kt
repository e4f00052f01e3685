package app.base.core.data

/** A result of the hotspot-share flow, carrying its value. */
open class ApResult(val value: Any?)
