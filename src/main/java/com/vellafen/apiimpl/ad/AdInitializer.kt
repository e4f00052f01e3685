package com.vellafen.apiimpl.ad

import app.storage2.AppContextHolder
import ad.action.AdLoaderImpl as AdLoader
import app.ad.session.ActivityTracker
import app.ad.session.AdManager
import app.startup6.InitializerTask
import app.ad.base.coroutine.launchOnMain
import app.ad.helper.FetchAdConfigCoroutine
import app.ad.helper.FetchConfigCoroutine

class AdInitializer : InitializerTask() {
    override fun init() {
        AppContextHolder.instance.application.apply {
            // init activityTracker
            registerActivityLifecycleCallbacks(ActivityTracker.trackerFactory.value)

            // init ad logic
            AdLoader.getInstance().value = AdManager()

            // fetch the ad config the SDK holds, then start the preload
            launchOnMain {
                FetchConfigCoroutine()
                FetchAdConfigCoroutine()
            }
        }
    }
}
