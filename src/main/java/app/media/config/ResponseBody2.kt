package app.media.config

import app.media.model.Category

/** A junk detail child row: one junk category ([media]) of the group [item], selected for the clean or not. */
class ResponseBody2(var selected: Boolean, val media: Category, val item: ScheduledItem)
