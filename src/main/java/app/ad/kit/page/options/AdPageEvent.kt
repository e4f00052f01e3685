package app.ad.kit.page.options

/** Posted on the event bus by an ad page host that holds content. */
class AdPageEvent
