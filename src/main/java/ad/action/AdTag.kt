package ad.action

import app.adapt.logging.tracker.LogHelper

/** The ad side's log tag. */
object AdTag : LogHelper()
