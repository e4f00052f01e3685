package com.vellafen.peldenia.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.vellafen.peldenia.entity.TipItem

/** Shows a [TipItem]'s text in the hotspot-share page's tip list. */
class ApShareTipBinder : ItemViewBinder<TipItem, ApShareTipBinder.Holder>() {
    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, item: TipItem) {
        holder.textView.text = item.text
    }
}
