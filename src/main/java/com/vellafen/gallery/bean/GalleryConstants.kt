package com.vellafen.gallery.bean

object GalleryConstants {
    /** How removing a gallery item ended. */
    enum class RemoveStatus { REMOVED, REJECT_BY_PERMISSION, FAILED }
}
