/*
 * Handles item clicks on the point screen's list. Only the fix-it button is acted on. The item's
 * type string picks a branch: one opens the router, one requests permissions, and the others do
 * nothing. When the permission result passes the helper check, the fragment's view model reloads
 * its menu list; otherwise a toast is posted.
 */
package cleanup.point.ui

import android.view.View
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import com.vellafen.module.cleanup.ui.point.PointFragment
import app.ui.common.ToastUtils
import app.media.config.TypeName
import com.app.module.cleanup.R
import app.bridge.core.Router
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.rxkotlin.subscribeBy
import oo0o00O0.oO0oOOoO.oooOOo0

class MenuItemClickListener(val owner: PointFragment) : OnItemClickListener<TypeName> {
    override fun onItemClick(itemView: View, position: Int, viewType: TypeName) {
        // Clicks on any other view in the item are ignored.
        if (itemView.id == R.id.fixit_btn) {
            val requireFragment = owner
            val type = viewType.type
            when (type) {
                oooOOo0.oo0ooO0(byteArrayOf(), 189) -> {
                }

                oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 255) -> {
                    Router.open(requireFragment.requireContext())
                }

                oooOOo0.oo0ooO0(byteArrayOf(), 222) -> {
                }

                oooOOo0.oo0ooO0(byteArrayOf(), 66) -> {
                    val permissions = arrayOf<String>()
                    // activity is null when the fragment is not attached; then no request is made.
                    requireFragment.activity?.let {
                        // Errors are swallowed. In onNext, `it` is the Boolean granted result,
                        // which is passed to the helper check.
                        RxPermissions(it).request(*permissions).subscribeBy(
                            onError = {},
                            onNext = {
                                if (oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.O000OOO(byteArrayOf(-120), 234, it)) {
                                    (requireFragment.mModel as PointViewModel).getMenuList()
                                } else {
                                    // This path gives a message but does not reload the list.
                                    ToastUtils.postToast(
                                        oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 211)
                                    )
                                }
                            }
                        )
                    }
                }

                // An empty branch, so this type is ignored.
                oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 25) -> {
                }
            }
        }
    }
}
