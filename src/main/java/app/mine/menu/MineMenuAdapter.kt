/*
 * Binds a list of ElementDescriptor menu entries to mine_item_menu rows, where each row has an
 * icon view and an animation view that share one slot. onCreateViewHolder inflates the row and
 * wraps it in MineMenuViewHolder. Its bindData stores the item on the binding and picks the icon
 * or the animation by item.type. Clicks report the view, the row position and the item at that
 * position to the adapter's clickListener.
 */
package app.mine.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.mine.R
import app.crypto.StringDecryptor
import StringDecryptor.StringDecryptor.StringDecoder
import app.mine.databinding.MineItemMenuBinding
import app.parcel.model.ElementDescriptor
import app.permission.request.throttleClicks
import app.ui.databinding.BindingAdapter

class MineMenuAdapter : BindingAdapter<ElementDescriptor>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.mine_item_menu, parent, false)
        return MineMenuViewHolder(view)
    }

    inner class MineMenuViewHolder(itemView: View) : ViewHolder(itemView) {

        init {
            // The position is read when the click happens, not when the row is bound, so a row
            // that has moved still reports its current item; with no clickListener set the click
            // does nothing.
            itemView.throttleClicks { view ->
                clickListener?.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as ElementDescriptor)
            }
        }

        fun showIcon(@DrawableRes iconRes: Int) {
            (binding as MineItemMenuBinding).animationView.visibility = View.GONE
            (binding as MineItemMenuBinding).iconView.visibility = View.VISIBLE
            (binding as MineItemMenuBinding).iconView.setImageResource(iconRes)
        }

        /**
         * The asset folder is assigned before setAnimation so the animation's images are looked up
         * in that folder.
         */
        fun showAnimation(assetName: String, imageAssetsFolder: String) {
            (binding as MineItemMenuBinding).iconView.visibility = View.GONE
            (binding as MineItemMenuBinding).animationView.visibility = View.VISIBLE
            (binding as MineItemMenuBinding).animationView.imageAssetsFolder = imageAssetsFolder
            (binding as MineItemMenuBinding).animationView.setAnimation(assetName)
        }

        override fun bindData(item: Any) {
            item as ElementDescriptor
            (binding as MineItemMenuBinding).item = item
            // Types 0 and 2 play an animation whose name and folder come from StringDecryptor and
            // StringDecoder decode calls, while types 1, 3, 4 and 5 show fixed drawables. Any
            // other type runs no branch, so a recycled row keeps whichever view the previous bind
            // made visible.
            when (item.type) {
                0 -> showAnimation(StringDecryptor.decode(byteArrayOf(), 137), StringDecryptor.decode(byteArrayOf(), 191))
                1 -> showIcon(R.drawable.mine_icon_lottery_card)
                2 -> showAnimation(StringDecryptor.decode(byteArrayOf(), 54), StringDecoder.decode(byteArrayOf(), 171))
                3 -> showIcon(R.drawable.mine_icon_phrase)
                4 -> showIcon(R.drawable.mine_icon_setting)
                5 -> showIcon(R.drawable.mine_icon_about)
            }
        }
    }
}
