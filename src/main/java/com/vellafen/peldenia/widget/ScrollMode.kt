package com.vellafen.peldenia.widget

/** Who takes the cover scroll view's scrolling: DEFAULT = the view itself. */
enum class ScrollMode {
    DEFAULT
}
