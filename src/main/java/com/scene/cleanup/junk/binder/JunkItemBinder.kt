package com.scene.cleanup.junk.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.framework.core.base.util.format.SizeFormatter
import app.media.config.ResponseBody2
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import com.drakeet.multitype.ItemViewBinder
import com.wcpandroidvce.pkctsapple.R

/** A junk detail child row: its category's icon, name, size and check; a click goes to [callback]. */
class JunkItemBinder : ItemViewBinder<ResponseBody2, JunkItemBinder.Holder>() {
    var callback: OnItemClickListener<ResponseBody2>? = null

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val title: TextView = view.findViewById(R.id.title)
        val size: TextView = view.findViewById(R.id.size)
        val check: CheckBox = view.findViewById(R.id.item_check_iv)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.cleanup_item_junk_child, parent, false))

    override fun onBindViewHolder(holder: Holder, item: ResponseBody2) {
        holder.icon.setImageDrawable(item.media.icon)
        holder.title.text = item.media.name
        holder.size.text = SizeFormatter.formatNumber(item.media.timestamp) + SizeFormatter.formatUnit(item.media.timestamp)
        holder.check.isChecked = item.selected
        holder.itemView.setOnClickListener { callback?.onItemClick(it, holder.bindingAdapterPosition, item) }
        holder.check.setOnClickListener { callback?.onItemClick(it, holder.bindingAdapterPosition, item) }
    }
}
