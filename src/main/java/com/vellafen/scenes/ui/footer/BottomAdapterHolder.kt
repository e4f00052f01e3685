package com.vellafen.scenes.ui.footer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** The Wi-Fi home's footer row: shows the lists' level. */
class BottomAdapterHolder : ItemViewBinder<Int, BottomAdapterHolder.Holder>() {

    class Holder(view: TextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, item: Int) {
        (holder.itemView as TextView).text = item.toString()
    }
}
