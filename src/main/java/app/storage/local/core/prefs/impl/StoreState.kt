package app.storage.local.core.prefs.impl

/** The local store's state, handed to the config reset callback (which only logs); nothing reads it. */
class StoreState
