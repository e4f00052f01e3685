/*
 * Renders list items that show loaded content inside a plain full-width container. Each view
 * holder creates its container and a host for it once. On the first bind of an item, a request is
 * sent through the loader singleton and the result is stored in the item's config. Any later bind
 * passes that stored config into the current holder's host instead of loading again.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import ad.action.Checks as AdLoaderImpl
import ad.request.param.AdSlot
import app.R
import app.ad.container.HostFactory.createHost
import app.ad.container.ViewGroupHost
import app.ad.model.AdEntry
import app.media.model.ResultCallback
import app.model.SceneParams as Triple

import androidx.lifecycle.LifecycleOwner

import com.drakeet.multitype.ItemViewBinder

class NewsContainerDelegate(
    val host: LifecycleOwner,
    val itemFactory: ResultCallback<AdEntry<AdSlot>>,
) : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    /**
     * The container is built in code with no layout file; -1 and -2 are MATCH_PARENT width and
     * WRAP_CONTENT height.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val root = FrameLayout(group.context)
        root.id = R.id.news_container_layout
        root.layoutParams = FrameLayout.LayoutParams(-1, -2)
        return ContainerViewHolder(root)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, data: Any) {
        viewHolder as ContainerViewHolder
        // Both casts throw ClassCastException if this binder is registered for any other holder or
        // item type.
        data as Triple
        val config = data.config
        // Storing the loader's result on the item makes the request run only once per item,
        // however often holders are recycled and rebound.
        if (config == null) {

            val adSlot = AdSlot(data.name, host, data.source)
            adSlot.parent = data.target

            data.config = AdLoaderImpl.getInstance()
                .loadRequest(adSlot, viewHolder.containerBinder, itemFactory)
        } else {
            // Here source and target must be non-null or the assertions throw, unlike the
            // first-bind path, which passes them through unchecked.
            config.transitionTo(viewHolder.containerBinder, data.source!!, data.target!!)
        }
    }

    class ContainerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view as FrameLayout

        /**
         * Built once per holder, so a recycled holder reuses the same host.
         */
        val containerBinder: ViewGroupHost = createHost(container)
    }
}
