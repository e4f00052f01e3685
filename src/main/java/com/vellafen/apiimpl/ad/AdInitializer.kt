package com.vellafen.apiimpl.ad

import app.storage2.AppContextHolder
import ad.action.AdLoaderImpl as AdLoader
import app.ad.session.ActivityTracker
import app.ad.session.AdManager
import app.startup6.InitializerTask

class AdInitializer : InitializerTask() {
    override fun init() {
        AppContextHolder.instance.application.apply {
            // init activityTracker
            registerActivityLifecycleCallbacks(ActivityTracker.trackerFactory.value)

            // init ad logic
            AdLoader.getInstance().value = AdManager()
        }
    }
}
