package com.vellafen.module.bean

/** The clean page a media clean screen shows. */
enum class ChildFragment {
    IMG, VIDEO, DOCUMENT
}
