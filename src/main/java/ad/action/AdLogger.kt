package ad.action

/** The ad module's logger: its calls come from the extensions in ad.log. */
object AdLogger
