package app.main.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import scenes.guide.landing.SceneLandingHelper

/** A row of the landing page's scene list: the scene's title and description; a click hands the scene to [listener]. */
class LandingItemBinder(
    private val activity: FragmentActivity,
    private val listener: (FragmentActivity, SceneLandingHelper) -> Unit
) : ItemViewBinder<SceneLandingHelper, LandingItemBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(android.R.id.text1)
        val desc: TextView = itemView.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: SceneLandingHelper) {
        holder.title.text = item.config.title
        holder.desc.text = item.config.desc
        holder.itemView.setOnClickListener { listener(activity, item) }
    }
}
