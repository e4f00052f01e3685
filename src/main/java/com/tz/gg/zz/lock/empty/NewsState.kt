package com.tz.gg.zz.lock.empty

/** Where the lock screen's news stands: nothing loaded yet, loaded, or failed. */
enum class NewsState {
    EMPTY,
    SUCCESS,
    ERROR
}
