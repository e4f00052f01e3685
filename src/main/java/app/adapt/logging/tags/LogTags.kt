package app.adapt.logging.tags

import app.storage2.DefaultTag

object LogTags {
    val TAG: String get() = DefaultTag.tag
}
