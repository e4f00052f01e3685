/*
 * Binds each MediaItem row of a cleanup list. Each row shows the item's title, a selection box
 * drawn from the shared ClickTracker selection, an icon chosen from the item's path, and its size
 * as a number followed by a unit. A tap on the container goes to ItemToggleListener. A tap on the
 * whole row goes to ItemClickListener, which passes the item's path to the adapter's onItemClick.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.databinding.BindingAdapter
import app.cleanup.main.databinding.ItemChildDocumentBinding
import app.media.model.MediaItem
import app.storage2.FileUtils
import app.selection.ClickTracker
import app.cleanup.main.R
import app.text.SpanHelper
import app.framework.core.base.util.format.SizeFormatter

/**
 * onItemClick is a nullable var, so it can be replaced or cleared after creation, and row taps do
 * nothing while it is null.
 */
class ChildDocumentAdapter(
    var onItemClick: ((String) -> Unit)?,
) : BindingAdapter<MediaItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cleanup_item_child_document, parent, false)
        ItemChildDocumentBinding.bind(view)
        return ChildDocumentViewHolder(view)
    }

    inner class ChildDocumentViewHolder(v: View) : ViewHolder<MediaItem, ItemChildDocumentBinding>(v) {
        // Gives the click listeners access to the enclosing adapter.
        val adapter: ChildDocumentAdapter
            get() = this@ChildDocumentAdapter

        override fun bindData(item: MediaItem) {
            val binding = mBinding
            binding.titleText.text = item.title
            // Selection is read from the ClickTracker singleton at bind time, so a change there
            // shows only after this row is bound again.
            binding.checkBox.setBackgroundResource(
                if (ClickTracker.getInstance().selectedItems.contains(item))
                    R.drawable.cleanup_box_round_sel
                else
                    R.drawable.cleanup_box_round_nor
            )
            // New listeners are made on every bind so they hold the item this recycled holder
            // currently shows.
            binding.container.setOnClickListener(ItemToggleListener(this, item))
            itemView.setOnClickListener(ItemClickListener(this, item))

            // The checks run in order and the first match picks the icon; a path that matches none
            // gets the generic icon.
            item.path?.let {
                if (FileUtils.isAudioFile(it)) {
                    binding.icon.setBackgroundResource(R.drawable.cleanup_icon_doc)
                } else if (FileUtils.isDocumentFile(it)) {
                    binding.icon.setBackgroundResource(R.drawable.cleanup_icon_ppt)
                } else if (FileUtils.isImageFile(it)) {
                    binding.icon.setBackgroundResource(R.drawable.cleanup_icon_xsl)
                } else if (FileUtils.isVideoFile(it)) {
                    binding.icon.setBackgroundResource(R.drawable.cleanup_icon_pdf)
                } else if (FileUtils.isFileUrl(it)) {
                    binding.icon.setBackgroundResource(R.drawable.cleanup_icon_txt)
                } else {
                    binding.icon.setBackgroundResource(R.drawable.cleanup_icon_other)
                }
            }
            binding.sizeText.text = SpanHelper.startBuilder(byteArrayOf(), 214, binding.sizeText)
                .append(SizeFormatter.formatNumber(item.size))
                .append(SizeFormatter.formatUnit(item.size))
                .toString()
        }
    }

}
