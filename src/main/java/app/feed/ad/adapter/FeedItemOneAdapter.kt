/*
 * Binds an ItemModel into a one-image feed row. onCreateViewHolder inflates the row and builds a
 * holder that sizes the image from the flow width and routes clicks. onBindViewHolder then fills
 * the holder's text and image from the model and stores the model in the holder's application
 * field, which the click handler reads back.
 */
package app.feed.ad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.base.binder.BaseBindingDialogFragment
import app.common.display.FlowAction
import app.cache.pages.ItemModel
import app.cache.pages.LayoutResources
import app.feed.ad.R
import app.textscale.controller.ScaleController
import common.util.number.roundMargin

class FeedItemOneAdapter (val listener: ItemClickListener
):BaseBindingDialogFragment(){
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as FeedItemOneViewHolder
        item as ItemModel

        // Rows without an adapter position are skipped, and nothing is written to the holder.
        val position = getPosition(holder)
        if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            return
        }
        item.bindPayload(holder.itemView)
        // Stored so that the click handler set in the holder's init can pass this exact model to
        // the listener.
        holder.application = item
        holder.titleView.text = item.subtitle
        holder.fromView.text = item.title
        holder.dateView.text = item.description
        val action = item.actions
        holder.imageView.let {
            it.isVisible = true
            // Only the first action is used. With no actions the image stays visible but unbound,
            // and the tracker is not attached.
            if (action.isNotEmpty()) {
                action[0].bind(it)
                holder.tracker.attach(holder.itemView)
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val root = inflater.inflate(
            LayoutResources.nf__item_new_feed_1,
            parent,
            false
        )
        return FeedItemOneViewHolder(root)
    }

    inner class FeedItemOneViewHolder(
        view: View
    ):BaseFeedViewHolder(view){
        val titleView = view.findViewById<TextView>(R.id.title)
        val fromView = view.findViewById<TextView>(R.id.from)
        val dateView = view.findViewById<TextView>(R.id.date)
        val imageView = view.findViewById<ImageView>(R.id.image1)

        val tracker = ScaleController()

        init {
            // A click does nothing until a model has been bound, because the as? cast yields null
            // before then.
            view.setOnClickListener {
                (application as? ItemModel)?.let { model ->
                    listener.onItemClick(model, it)
                }
            }

            // Image width is 133/360 of the flow width, height is 0.56 of that width
            (imageView.layoutParams)?.let {
                // Integer arithmetic truncates here. A flow width of 1080 gives 1080 * 133 / 360 =
                // 399, and the height becomes 399 * 0.56 = 223.44 before roundMargin.
                it.width = FlowAction.getFlowWidth() * 133 / 360
                it.height = (it.width * 0.56f).roundMargin()
                imageView.layoutParams = it
            }
        }
    }
}
