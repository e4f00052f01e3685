/*
 * Binds ElementKey entries to mine_item_menu_detail rows and sets each row's height from its type.
 * For type 1 the container is 60dp tall, and the avatar view loads item.dataValue through
 * GlideApp. It shows mine_icon_avatar while loading and on error, and applies an ExtraHeaders
 * transform built from a FragmentManager sized to 60dp. Every other type gets a 48dp row and
 * starts no image load.
 */
package app.mine.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mine.R
import app.di.holder.AppComponentHolder
import app.image.ExtraHeaders
import app.image.GlideApp
import app.image.transform.FragmentManager
import app.mine.databinding.MineItemMenuDetailBinding
import app.parcel.model.ElementKey
import app.ui.databinding.BindingAdapter

class MineMenuDetailAdapter : BindingAdapter<ElementKey>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.mine_item_menu_detail, parent, false)
        return MineMenuDetailViewHolder(view)
    }

    inner class MineMenuDetailViewHolder(itemView: View) : ViewHolder(itemView) {

        override fun bindData(item: Any) {
            item as ElementKey
            (binding as MineItemMenuDetailBinding).item = item
            val layoutParams = (binding as MineItemMenuDetailBinding).container.layoutParams
            if (item.type == 1) {
                // Converts 60dp to pixels, rounding to the nearest pixel: at density 2.0, 60 × 2 +
                // 0.5 = 120.5, which toInt truncates to 120 px.
                layoutParams.height = AppComponentHolder.baseAppComponent.context().resources.displayMetrics.run {
                    (60f * density + 0.5f).toInt()
                }
                GlideApp.with((binding as MineItemMenuDetailBinding).avatar)
                    .load(item.dataValue)
                    .placeholder(R.drawable.mine_icon_avatar)
                    .error(R.drawable.mine_icon_avatar)
                    .apply(
                        ExtraHeaders().transform(
                            FragmentManager(
                            AppComponentHolder.baseAppComponent.context().resources.displayMetrics.run {
                                (60f * density + 0.5f).toInt()
                            }),
                            true
                        )
                    )
                    .into((binding as MineItemMenuDetailBinding).avatar)
            } else {
                // The height is set on every bind because recycled views keep the previous item's
                // layout params; for example, 48dp at density 3.0 gives 144.5, which truncates to
                // 144 px.
                layoutParams.height = AppComponentHolder.baseAppComponent.context().resources.displayMetrics.run {
                    (48f * density + 0.5f).toInt()
                }
            }
        }
    }
}
