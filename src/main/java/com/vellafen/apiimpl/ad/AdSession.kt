package com.vellafen.apiimpl.ad

import ad.listener.logging.AdViewContainer
import ad.loader.task.AdLoadTaskImpl
import ad.request.param.AdSlot
import ad.request.param.ParamEntry
import app.ad.host.api.AdHost
import app.ad.host.api.HostListener
import app.ad.model.AdEntry
import app.ad.session.AdSessionCallback
import app.media.model.ResultCallback
import app.sdk.bridge.load.AdLoadError
import app.sdk.vimedia.nat.AdListener
import app.ui.card.adapter.ViewFactory
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.lang.ref.SoftReference

/**
 * One ad position loaded for a host: it loads through the loader task, shows the ad in the host once loaded, hands
 * each step to the caller's callback and closes the host when the ad closes.
 */
class AdSession(
    val slot: AdSlot,
    val param: ParamEntry,
    val callback: ResultCallback<AdEntry<AdSlot>>
) : HostListener {
    private val task = AdLoadTaskImpl(slot, param, AdSessionCallback(this))
    private val container = AdViewContainer()
    private var adFactory: ViewFactory? = null
    private var fallbackFactory: ViewFactory? = null

    fun bind(host: AdHost, adFactory: ViewFactory?, fallbackFactory: ViewFactory?) {
        container.activityRef = SoftReference(host)
        this.adFactory = adFactory
        this.fallbackFactory = fallbackFactory
        host.setTag(this)
        task.load()
    }

    fun onStatusChanged(status: AdStatus, message: String) {
        status.toApiStatus()?.let { callback.accept(AdEntry(slot, it, message)) }
        when (status) {
            AdStatus.LOAD_SUCCESS -> show()
            AdStatus.CLOSE, AdStatus.ERROR -> {
                container.getHolder()?.close()
                task.release()
            }
            else -> {}
        }
    }

    private fun show() {
        val ad = task.adItem ?: return
        AdListener.instance().showListeners[ad.adParam] = task
        try {
            container.showView(ad.createAdView(slot.slotId, container, adFactory, fallbackFactory, task), slot.slotId)
        } catch (e: Exception) {
            task.onShowFailure(AdLoadError(null, e.message, null, null))
        }
    }

    override fun shouldShow(host: AdHost, factory: ViewFactory): Boolean {
        container.activityRef = SoftReference(host)
        adFactory = factory
        show()
        return task.adItem != null
    }

    override fun transitionTo(host: AdHost, from: ViewFactory, to: ViewFactory): Boolean = shouldShow(host, to)

    override fun close() {
        task.closeAd()
    }
}
