package app.open.core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.text.link.PermissionItem
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/item_permissions. */
class ItemPermissionsBinding(root: View) : PlainBinding(root) {
    val icon: ImageView = root.findViewById(R.id.icon)
    val name: TextView = root.findViewById(R.id.name)
    val desc: TextView = root.findViewById(R.id.desc)

    fun setItem(item: PermissionItem?) {
        icon.setImageResource(item?.iconRes ?: 0)
        name.text = item?.name
        desc.text = item?.desc
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemPermissionsBinding {
            return ItemPermissionsBinding(inflateRoot(inflater, R.layout.item_permissions, parent, attach))
        }
    }
}
