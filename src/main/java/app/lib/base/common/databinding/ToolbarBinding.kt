package app.lib.base.common.databinding

import android.view.View
import app.binding.PlainBinding
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/libcommon_view_toolbar (the games' header toolbar). */
class ToolbarBinding(root: View) : PlainBinding(root) {
    val container: View = root.findViewById(R.id.container)
    val actionView: View = root.findViewById(R.id.action_view)
    val userWalletView: CommonUserWalletView = root.findViewById(R.id.user_wallet_view)
}
