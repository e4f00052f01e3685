package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.ads.cache.AppProxy

/** The keep-alive tick: counts each run in the proxy's work counter. */
class AliveStWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        AppProxy.instance.storage.info(WORK_TAG + AppProxy.workCounter().incrementAndGet())
        return Result.success()
    }

    companion object {
        val WORK_TAG: String = AliveStWork::class.java.name
    }
}
