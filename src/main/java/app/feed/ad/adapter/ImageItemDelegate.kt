/*
 * Binds feed items that show a picture into a holder inflated from the image layout.
 * onCreateViewHolder inflates the layout and ImageViewHolder looks up the title, source, date and
 * image views once. onBindViewHolder then fills those views from an ItemModel and stores that
 * model on the holder. The click handler reads the stored model back, so a click before any bind,
 * or after a bind that returned early, does not reach clickListener.
 */
package app.feed.ad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.pages.ItemModel
import app.feed.ad.R
import app.textscale.controller.ScaleController
import app.list.binder.ItemBinder
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * @see R.layout.nf__item_new_feed_image
 */
class ImageItemDelegate(val clickListener: ItemClickListener) : ItemBinder() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        viewHolder as ImageViewHolder
        item as ItemModel
        // Skip holders that are no longer bound to an adapter position
        if (getPosition(viewHolder) == -1) return
        item.onBind(viewHolder.itemView)
        // Keeping the model on the holder lets the click handler report whichever item was bound
        // last, even after the holder is recycled.
        viewHolder.application = item
        viewHolder.title.text = item.description
        viewHolder.source.text = item.title
        viewHolder.date.text = StringDecoder.decode(byteArrayOf(), 25)
        val actions = item.actions
        val image = viewHolder.image
        image.visibility = View.VISIBLE
        // Only the first action drives the image. With no actions the image is still made visible,
        // but nothing is bound to it and the loader is not attached.
        if (actions.isNotEmpty()) {
            actions[0].bind(image)
            viewHolder.loader.attach(viewHolder.itemView)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.nf__item_new_feed_image, parent, false)
        return ImageViewHolder(view)
    }

    inner class ImageViewHolder(itemView: View) : BaseFeedViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val source: TextView = itemView.findViewById(R.id.from)
        val date: TextView = itemView.findViewById(R.id.date)
        val image: ImageView = itemView.findViewById(R.id.image1)
        val loader = ScaleController()

        init {
            itemView.setOnClickListener { view ->
                (application as? ItemModel)?.let { clickListener.onItemClick(it, view) }
            }
        }
    }
}
