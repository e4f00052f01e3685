package com.vellafen.wifispeed.manager

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * The main screen adds this observer to its lifecycle for the guide; the first commit gives it no callback bodies.
 */
class GuideLifecycle : DefaultLifecycleObserver {

    companion object {
        val instanceLazy = lazy { GuideLifecycle() }
    }
}
