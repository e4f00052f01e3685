package app.cache.pages.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class AppStartup(root: View) : PlainBinding(root) {
    @JvmField
    val rootLayout: ViewGroup = root as ViewGroup

    @JvmField
    val contentLayout: ViewGroup = root.findViewById(R.id.contentLayout)

    @JvmField
    val titleText: TextView = root.findViewById(R.id.titleText)

    @JvmField
    val messageText: TextView = root.findViewById(R.id.messageText)

    @JvmField
    val appIcon: ImageView = root.findViewById(R.id.appIcon)

    @JvmField
    val appInfoText: TextView = root.findViewById(R.id.appInfoText)

    @JvmField
    val actionButton: Button = root.findViewById(R.id.actionButton)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AppStartup =
            AppStartup(inflateRoot(inflater, R.layout.nf_fragment_scenes_pre_app_install, parent, attach))
    }
}
