/*
 * Callback contract taking a host and view factories, where both decision methods return Boolean.
 */
package app.ad.host.api

import app.ui.card.adapter.ViewFactory

interface HostListener {
    fun shouldShow(host: AdHost, factory: ViewFactory): Boolean
    fun transitionTo(host: AdHost, from: ViewFactory, to: ViewFactory): Boolean
    fun close()
}
