package app.gallery.event

/** Posted on the event bus when the gallery's recycle bin changed and its lists should load again. */
class RefreshEvent(val refresh: Boolean)
