package app.cleaner.recommend.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseRecyclerAdapter
import com.drakeet.multitype.ItemViewBinder
import scenes.guide.landing.SceneLandingHelper

/** A recommended scene's row: its title and description; a click goes to [onItemClickListener]. */
open class RecommendItemBinder : ItemViewBinder<SceneLandingHelper, RecommendItemBinder.ViewHolder>() {

    var onItemClickListener: BaseRecyclerAdapter.OnItemClickListener<SceneLandingHelper>? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(android.R.id.text1)
        val desc: TextView = itemView.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: SceneLandingHelper) {
        holder.title.text = item.config.title
        holder.desc.text = item.config.desc
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(it, holder.bindingAdapterPosition, item) }
    }
}
