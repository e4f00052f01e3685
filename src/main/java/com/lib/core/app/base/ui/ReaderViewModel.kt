package com.lib.core.app.base.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * The reader state of a page: runs posted work while its owner is in front, or keeps it until the owner
 * comes back to the front (an ad's callback arrives while the ad covers the page). The scenes container makes one lazily.
 */
class ReaderViewModel(val owner: LifecycleOwner) : DefaultLifecycleObserver {
    private val pending = ArrayList<Runnable>()

    init {
        owner.lifecycle.addObserver(this)
    }

    fun post(task: Runnable) {
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) task.run() else pending.add(task)
    }

    override fun onResume(owner: LifecycleOwner) {
        val tasks = ArrayList(pending)
        pending.clear()
        tasks.forEach { it.run() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        pending.clear()
    }
}
