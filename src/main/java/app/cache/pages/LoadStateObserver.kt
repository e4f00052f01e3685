/*
 * Updates the feed list and the state layout's refresh indicator as load states arrive. Success
 * replaces the adapter items and stops refreshing. Loading shows the refresh indicator only for an
 * empty list. An error stops refreshing and, if the list is empty, shows the error view with an ad
 * loaded into its container. Success and error both also write an info log.
 */
package app.cache.pages

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import ad.action.AdLoaderImpl
import app.ad.container.HostFactory
import app.base.ui.core.list.adapter.FeedListAdapter
import app.base.ui.core.list.state.LoadState
import app.cache.common.AppLog
import app.cache.pages.databinding.NewsFeedBinding
import app.ad.template.ImageTextTemplate
import app.ad.template.MediaTemplate
import app.ad.template.TemplateIds

/**
 * Holds the fragment for its binding and view lifecycle, and the adapter whose item count decides
 * the empty-list handling.
 */
internal class LoadStateObserver<T>(val fragment: NewsFeedFragment, val adapter: FeedListAdapter) : Observer<LoadState<*>> {
    override fun onChanged(state: LoadState<*>) {
        // The cast throws ClassCastException if the fragment returns a binding of another type.
        val binder = fragment.binding() as NewsFeedBinding
        val layout = binder.stateLayout
        when {
            // Branches are checked in order, so a state reporting several flags is handled only by
            // the first match.
            state.isSuccess() -> {
                adapter.setItems(state.data as List<*>?)
                layout.isRefreshing = false
                val logger = AppLog.logger()
                val bs = byteArrayOf()
                for (i in 14 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (6 xor bs[0].toInt()).toByte()
                logger.info(String(bs, Charsets.UTF_8))
            }
            state.isLoading() -> {
                // On a reload the existing items stay visible without a spinner; only an empty
                // list shows refreshing.
                if (adapter.itemCount == 0) {
                    layout.isRefreshing = true
                }
            }
            state.isError() -> {
                layout.isRefreshing = false
                // The error view and ad appear only when no items are shown; otherwise the old
                // list stays in place.
                if (adapter.itemCount == 0) {
                    layout.setupButtons()
                    layout.addView(layout.errorView.view)
                    val container = layout.errorView.view.findViewById<FrameLayout>(R.id.ad_container)
                    if (container != null) {
                        // Clears any earlier ad so repeated errors do not stack ad views.
                        container.removeAllViews()
                        val adLoader = AdLoaderImpl.getInstance()
                        val bs = byteArrayOf()
                        for (i in 11 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (145 xor bs[0].toInt()).toByte()
                        val placement = String(bs, Charsets.UTF_8)
                        val host = HostFactory.createHost(container)
                        val owner = fragment.viewLifecycleOwner
                        adLoader.loadAd(
                            placement,
                            host,
                            owner,
                            TemplateIds.templateIds[(Math.random() * TemplateIds.templateIds.size).toInt()].let {
                                // A random index picks a template id. Id 3 selects
                                // ImageTextTemplate and any other id selects MediaTemplate. For
                                // example, with 4 ids and Math.random() returning 0.6, the index
                                // is 2.
                                if (it == 3) ImageTextTemplate() else MediaTemplate()
                            },
                            callback = NoopConsumer)
                    }
                }
                // This log runs on every error, whether or not the list was empty.
                val logger = AppLog.logger()
                val bs = byteArrayOf()
                for (i in 23 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (25 xor bs[0].toInt()).toByte()
                logger.info(String(bs, Charsets.UTF_8))
            }
        }
    }
}
