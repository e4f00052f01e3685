package com.vellafen.apiimpl.ad

import app.storage2.AppContextHolder
import ad.action.AdLoaderImpl as AdLoader
// import app.ad.session.ActivityTracker  (kept out with the preload fetch: excluded.txt, issue 5)
import app.ad.session.AdManager
import app.startup6.InitializerTask

class AdInitializer : InitializerTask() {
    override fun init() {
        AppContextHolder.instance.application.apply {
            // init activityTracker
            // registerActivityLifecycleCallbacks(ActivityTracker.trackerFactory.value)  (kept out with the preload fetch: excluded.txt, issue 5)

            // init ad logic
            AdLoader.getInstance().value = AdManager()
        }
    }
}
