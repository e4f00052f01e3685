/*
 * Builds and binds RecyclerView rows for EmptyDescriptor items: onCreateViewHolder inflates
 * mine_item_menu_apk into a MenuViewHolder, which forwards throttled clicks to clickListener and,
 * on bind, shows godIcon instead of arrowIcon when the item's type maps to a drawable.
 */
package app.mine.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mine.R
import app.mine.databinding.MineItemMenuApkBinding
import app.parcel.model.EmptyDescriptor
import app.permission.request.throttleClicks
import app.ui.databinding.BindingAdapter

class MineMenuDelegate : BindingAdapter<EmptyDescriptor>() {
    
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.mine_item_menu_apk, parent, false)
        return MenuViewHolder(view)
    }
    
    inner class MenuViewHolder(view: View) : ViewHolder(view) {
        
        init {
            itemView.throttleClicks {
                // layoutPosition is read when the click happens, so the item passed is the one at
                // that row now; the cast expects every adapter item to be an EmptyDescriptor.
                clickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as EmptyDescriptor)
            }
        }
        
        override fun bindData(item: Any) {
            (binding as MineItemMenuApkBinding).bind(item as EmptyDescriptor)
            val icon = when (item.type) {
                0 -> R.drawable.mine_icon_god_of_wealth
                else -> 0
            }
            // Only type 0 changes the views; other types leave arrowIcon and godIcon with whatever
            // visibility the layout or an earlier bind gave them.
            if (icon != 0) {
                (binding as MineItemMenuApkBinding).arrowIcon.visibility = View.GONE
                (binding as MineItemMenuApkBinding).godIcon.visibility = View.VISIBLE
                (binding as MineItemMenuApkBinding).godIcon.setImageResource(icon)
            }
        }
    }
}
