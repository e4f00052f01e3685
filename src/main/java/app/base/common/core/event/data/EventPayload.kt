package app.base.common.core.event.data

/** The payload an event callback receives; its one taker (app.wallpaper3.ComponentSetup) reads nothing from it. */
class EventPayload
