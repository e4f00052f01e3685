/*
 * Binds an ItemModel into a feed row with three image slots. onCreateViewHolder inflates the row
 * and builds a holder that sets the image row's height from the flow width and routes clicks.
 * onBindViewHolder fills the text and as many image slots as the model has actions. The bound
 * model is kept in the holder's application field for the click handler to read.
 */
package app.feed.ad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.base.binder.BaseBindingDialogFragment
import app.common.display.FlowAction
import app.cache.pages.ItemModel
import app.cache.pages.LayoutResources
import app.feed.ad.R
import app.textscale.controller.ScaleController
import common.util.number.roundMargin

class FeedItemThreeAdapter (val listener: ItemClickListener
):BaseBindingDialogFragment(){
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as FeedItemThreeViewHolder
        item as ItemModel
        val position = getPosition(holder)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        item.bindPayload(holder.itemView)
        // The click handler in the holder's init reads this back and passes it to the listener;
        // before any bind the as? cast yields null and clicks are ignored.
        holder.application = item
        holder.titleView.text = item.subtitle
        holder.fromView.text = item.title
        holder.dateView.text = item.description

        val action = item.actions

        holder.imageViews.let { imgViews ->
            imgViews.forEachIndexed { index, imgView ->
                when (index > action.indices.last) {
                    true -> {
                        // INVISIBLE rather than GONE, so the hidden slot keeps its space in the
                        // layout.
                        imgView.isInvisible = true
                    }
                    false -> {
                        imgView.isVisible = true
                        action[index].bind(imgView)
                    }
                }
            }
            // Unlike the one-image row, the tracker is attached here even when there are no
            // actions.
            holder.tracker.attach(holder.itemView)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val root = inflater.inflate(
            LayoutResources.nf__item_new_feed_3,
            parent,
            false
        )
        return FeedItemThreeViewHolder(root)
    }

    inner class FeedItemThreeViewHolder(
        view: View
    ):BaseFeedViewHolder(view){
        val titleView = view.findViewById<TextView>(R.id.title)
        val fromView = view.findViewById<TextView>(R.id.from)
        val dateView = view.findViewById<TextView>(R.id.date)
        val imageViews = arrayOf(
            view.findViewById<ImageView>(R.id.image1),
            view.findViewById<ImageView>(R.id.image2),
            view.findViewById<ImageView>(R.id.image3)
        )
        val tracker = ScaleController()

        init {
            view.setOnClickListener {
                (application as? ItemModel)?.let { model ->
                    listener.onItemClick(model, it)
                }
            }

            // Each image gets a third of the width left after the margins; height is that width / 1.4
            ((imageViews[0].parent as ViewGroup).layoutParams)?.let {
                // Only the height of image1's parent container is set; the width is left to the
                // layout. With density 3 and a flow width of 1080: 1080 - 72 - 24 = 984, a third
                // is 328, roundMargin is applied, and 328 / 1.4 ≈ 234.3 is passed through
                // roundMargin again.
                it.height = (((FlowAction.getFlowWidth() - (12 * view.context.resources.displayMetrics.density * 2).toInt() -
                        view.context.resources.displayMetrics.density * 4 * 2) / 3f).roundMargin() / 1.4f).roundMargin()
                (imageViews[0].parent as ViewGroup).layoutParams = it
            }
        }
    }
}
