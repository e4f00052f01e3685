package app.wifi.ap.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/setting_per_require: the write-settings permission dialog's title, subtitle and buttons. */
class SettingPerRequireBinding(root: View) : PlainBinding(root) {
    val titleView: TextView = root.findViewById(R.id.title_view)
    val subtitleView: TextView = root.findViewById(R.id.subtitle_view)
    val confirmButton: TextView = root.findViewById(R.id.confirm_button)
    val cancelButton: TextView = root.findViewById(R.id.cancel_button)

    var titleText: CharSequence?
        get() = titleView.text
        set(value) { titleView.text = value }

    var subtitleText: CharSequence?
        get() = subtitleView.text
        set(value) { subtitleView.text = value }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            SettingPerRequireBinding(inflateRoot(inflater, R.layout.setting_per_require, parent, attach))
    }
}
