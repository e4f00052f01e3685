/*
 * Binds home menu entries to rows showing an icon and title, and passes taps to the listener given
 * in the constructor. Titles come from the scene module matching the entry's type, else from a
 * StatusEntry's label, else from decoded text.
 */
package app.scenes.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.codec.base64.Base64Decoder
import app.media.config.AdSettings
import app.permission.request.throttleClicks
import app.scenes.R
import app.scenes.databinding.MenuViewHolderBinding
import app.torch.data.model.StatusEntry
import app.ui.base.BaseRecyclerAdapter
import app.ui.databinding.BindingAdapter
import com.vellafen.peldenia.manager.scenes.ScenesManager

/**
 * Home Menu Adapter
 */
class HomeMenuAdapter(
	private val itemClickListener: BaseRecyclerAdapter.OnItemClickListener<AdSettings>
) : BindingAdapter<AdSettings>() {

	override fun onCreateViewHolder(
		inflater: LayoutInflater,
		parent: ViewGroup
	): RecyclerView.ViewHolder =
		HomeMenuViewHolder(inflater.inflate(R.layout.wifi_item_menu_home_plus, parent, false))

	inner class HomeMenuViewHolder(itemView: View): BindingAdapter.ViewHolder<MenuViewHolderBinding>(itemView) {

		init {
			itemView.throttleClicks { view ->
				val position = layoutPosition
				val itemKey = this@HomeMenuAdapter.adapter.items[position] as AdSettings
				itemClickListener.onItemClick(view, position, itemKey)
			}
		}

		override fun bindData(item: Any) {
			val info = item as AdSettings
			val module = ScenesManager.getInstance().getModule(info.type)

			// A registered module takes priority even for a StatusEntry, so the entry's label is
			// used only when its type has no module.
			if (module != null) {
				binding.menuIcon.setImageResource(info.iconRes)
				binding.menuTitle.text = module.config.title
			} else if (item is StatusEntry) {
				binding.menuIcon.setImageResource(info.iconRes)
				binding.menuTitle.text = item.label
			} else {
				binding.menuTitle.text = Base64Decoder.decode(byteArrayOf(), 101)
			}
		}
	}
}
