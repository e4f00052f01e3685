package com.tz.gg.appproxy.config

import com.proxy.sdk.core.sync.SyncScheduler

/** Asks for the config again now. */
object ConfigSync {
    fun refresh() = SyncScheduler.scheduleConfigSync(0)
}
