package ad.config

/** The item section of the app config. */
class ItemContainer
