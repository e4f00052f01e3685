package app.clean.media.event

import app.media.model.Category

/** Posted on the event bus when files of [category] were removed from a clean page (type 2: a delete). */
class MediaChangeEvent(val type: Int, val category: Category)
