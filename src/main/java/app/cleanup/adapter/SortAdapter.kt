/*
 * Lists Group2 rows, each with a check box, a title and a size text, and passes check-box taps to
 * the adapter's click listener. onCreateViewHolder inflates the row with data binding and wraps it
 * in ItemViewHolder. bindData fills the views from one Group2, and onClick finds the tapped Group2
 * again by layout position. The check icon's background is the only display of enabled, so a
 * changed flag shows only after the row is rebound.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.BindingAdapter
import app.cleanup.module.R
import app.cleanup.module.databinding.ItemJunkClassifyBinding
import app.cleanup.model.Group2
import app.permission.request.setThrottledClickListener
import androidx.databinding.DataBindingUtil
import app.framework.core.base.util.format.SizeFormatter
import StringDecryptor.StringDecryptor.StringDecoder

class SortAdapter : BindingAdapter<Group2>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val layoutId: Int = R.layout.cleanup_item_junk_classify
        val itemView: View = DataBindingUtil.inflate<ItemJunkClassifyBinding>(inflater, layoutId, parent, false).root
        return ItemViewHolder(itemView)
    }

    inner class ItemViewHolder(itemView: View) : ViewHolder<Group2, ItemJunkClassifyBinding>(itemView),
        View.OnClickListener {

        init {
            val c: ItemJunkClassifyBinding = mBinding
            // Set once per holder rather than on every bind, because onClick reads the row's
            // position at tap time.
            c.checkIcon.setThrottledClickListener(this)
        }

        override fun bindData(data: Group2) {
            val c: ItemJunkClassifyBinding = mBinding
            val group = data as Group2

            c.checkIcon.setBackgroundResource(
                if (group.enabled) R.drawable.cleanup_box_round_sel else R.drawable.cleanup_box_round_nor
            )
            c.titleView.setText(group.title)

            // The text is a decoded prefix followed by a number and its unit, both formatted from
            // sortOrder.
            val sizeBuilder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 141))
                .append(SizeFormatter.formatNumber(group.sortOrder))
                .append(SizeFormatter.formatUnit(group.sortOrder))

            c.sizeView.setText(sizeBuilder.toString())
        }

        override fun onClick(v: View) {
            if (null != clickListener) {
                val position: Int = getLayoutPosition()
                clickListener!!.onItemClick(
                    v,
                    position,
                    adapter.items.get(position) as Group2
                )
            }
        }
    }
}
