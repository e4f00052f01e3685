/*
 * Binds AdSettings items into home-menu rows inflated from the wifi_item_menu_home layout. Text
 * comes from the scene registered for an item's type when there is one. Otherwise it comes from
 * the item itself if it is a StatusEntry, with a subtitle decoded by type. A final step replaces
 * the subtitle for four types. Row clicks go to the constructor's listener with the position and
 * item.
 */
package app.scenes.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.common.ext.throttleClicks
import app.torch.data.model.StatusEntry
import app.media.config.AdSettings
import app.ui.databinding.BindingAdapter
import app.ui.base.OnItemClickListener
import app.main.wifi.module.R
import app.main.wifi.module.databinding.MenuItemBinding
import app.util.cipher.StringCipher
import com.vellafen.peldenia.manager.scenes.ScenesManager
import app.codec.text.TextDecoder

class HomeMenuAdapter2(val listener: OnItemClickListener<AdSettings>) :
    BindingAdapter<AdSettings>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return MenuViewHolder(inflater.inflate(R.layout.wifi_item_menu_home, parent, false))
    }

    inner class MenuViewHolder(itemView: View) : ViewHolder(itemView) {

        init {
            // Set once per holder in init, so the handler reads layoutPosition at click time, not
            // the position the row had when it was bound.
            itemView.throttleClicks {
                val layoutPosition = layoutPosition
                // Assumes the adapter's data holds only AdSettings; any other item here throws
                // ClassCastException.
                val data = adapter.data[layoutPosition] as AdSettings
                listener.onItemClick(it, layoutPosition, data)
            }
        }

        override fun bindData(data: Any) {
            data as AdSettings
            // A registered scene takes priority: its config gives title and subtitle, and the icon
            // uses the item's retryCount as a drawable resource id.
            val scene = ScenesManager.getInstance().getScene(data.type)
            if (scene == null) {
                // Without a scene, only a StatusEntry sets icon, label and subtitle. Any other
                // item sets just the title, so the recycled row keeps its previous icon and
                // subtitle unless the type matches below.
                if (data is StatusEntry) {
                    (binding as MenuItemBinding).icon.setImageResource(data.retryCount)
                    (binding as MenuItemBinding).title.text = data.label
                    (binding as MenuItemBinding).subtitle.text =
                        when (data.type) {
                            // Each listed type picks one decoder and key; for example, 411 uses
                            // StringCipher with 69, while 711 uses TextDecoder with 134.
                            111 -> {
                                StringCipher.decode(byteArrayOf(), 160)
                            }

                            411 -> {
                                StringCipher.decode(byteArrayOf(), 69)
                            }

                            511 -> {
                                StringCipher.decode(byteArrayOf(), 209)
                            }

                            711 -> {
                                TextDecoder.decode(byteArrayOf(), 134)
                            }

                            211 -> {
                                TextDecoder.decode(byteArrayOf(), 224)
                            }

                            611 -> {
                                TextDecoder.decode(byteArrayOf(), 32)
                            }

                            311 -> {
                                TextDecoder.decode(byteArrayOf(), 147)
                            }

                            else -> {
                                ""
                            }
                        }
                } else {
                    (binding as MenuItemBinding).title.text = StringCipher.decode(byteArrayOf(), 185)
                }
            } else {
                (binding as MenuItemBinding).icon.setImageResource(data.retryCount)
                (binding as MenuItemBinding).title.text = scene.config.title
                (binding as MenuItemBinding).subtitle.text = scene.config.subtitle
            }
            // Some types always show a fixed subtitle, whatever was set above
            when (data.type) {
                // Type 26 reuses StringCipher key 160, the same key type 111 uses above.
                14 -> (binding as MenuItemBinding).subtitle.text = StringCipher.decode(byteArrayOf(), 227)
                12 -> (binding as MenuItemBinding).subtitle.text = TextDecoder.decode(byteArrayOf(), 9)
                11 -> (binding as MenuItemBinding).subtitle.text = StringCipher.decode(byteArrayOf(), 44)
                26 -> (binding as MenuItemBinding).subtitle.text = StringCipher.decode(byteArrayOf(), 160)
            }
        }
    }

}
