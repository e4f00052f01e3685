package com.proxy.sdk.core.sync

import app.keepalive.work.KeepAliveScheduler

/** Schedules the proxy SDK's syncs, each the given number of minutes from now. */
object SyncScheduler {
    fun scheduleConfigSync(minutes: Long) = KeepAliveScheduler.scheduleSdkConfigUpdate(minutes * 60)

    fun scheduleProxySync(minutes: Long) = KeepAliveScheduler.scheduleSdkMmc(minutes * 60)

    fun scheduleSettingsSync(minutes: Long) = KeepAliveScheduler.scheduleOlCfgUpdate(minutes * 60)

    fun scheduleNextCheck(minutes: Long) = KeepAliveScheduler.scheduleSdkConfigDog(minutes * 60)
}
