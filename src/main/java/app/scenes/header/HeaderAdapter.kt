/*
 * Turns a list of AdSettings items into header rows, each built from the wifi_item_menu_header
 * binding layout with an icon and a title. Clicks are throttled and passed to the supplied
 * listener along with the row's position and item. A scene registered in ScenesManager for the
 * item's type supplies the title when one exists.
 */
package app.scenes.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.media.config.AdSettings
import app.torch.data.model.StatusEntry
import app.permission.request.throttleClicks
import app.wifi.scenes.home.R
import app.wifi.scenes.home.databinding.HeaderViewHolderViews
import app.ui.databinding.BindingAdapter
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import com.vellafen.peldenia.manager.scenes.ScenesManager
import oo0o00O0.oO0oOOoO.oooOOo0

class HeaderAdapter(
    @JvmField val itemClickListener: OnItemClickListener<AdSettings>
) : BindingAdapter<AdSettings>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated with attach set to false because RecyclerView attaches item views
        // itself; the holder receives only the root view.
        val view = DataBindingUtil.inflate<HeaderViewHolderViews>(inflater, R.layout.wifi_item_menu_header, parent, false).root
        return HeaderViewHolder(view)
    }

    inner class HeaderViewHolder(itemView: View) : ViewHolder<AdSettings, HeaderViewHolderViews>(itemView) {
        init {
            itemView.throttleClicks {
                // 获取当前点击的位置
                val position = layoutPosition
                // layoutPosition indexes adapter.items directly, and the cast throws if that item
                // is not an AdSettings.
                val model = adapter.items[position] as AdSettings

                // 调用监听器的方法
                itemClickListener.onItemClick(it, position, model)
            }
        }

        override fun bindData(model: AdSettings) {
            // In both branches, retryCount is passed to setImageResource as the drawable id.
            val feature = ScenesManager.getInstance().findScene(model.type)
            if (feature == null) {
                // No scene registered for this type: use the item's own icon and label

                if (model is StatusEntry) {
                    (mBinding as HeaderViewHolderViews).icon.setImageResource(model.retryCount)
                    (mBinding as HeaderViewHolderViews).title.text = model.getLabel()
                } else {
                    (mBinding as HeaderViewHolderViews).title.text = oooOOo0.oo0ooO0(byteArrayOf(), 80)
                }
            } else {
                (mBinding as HeaderViewHolderViews).icon.setImageResource(model.retryCount)
                (mBinding as HeaderViewHolderViews).title.text =
                    feature.config.title

            }
            model.type

        }
    }
}
