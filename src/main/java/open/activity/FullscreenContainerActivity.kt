/*
 * Routed container activity that overrides window setup: a helper applies a value to the decor
 * view, then on Android P and later content may extend into short-edge display cutouts.
 */
package open.activity

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.open.container.OpenContainerActivity
import core.util.view.call.ViewInvoker

@Route(path = "/open/activity/container_full")
class FullscreenContainerActivity : OpenContainerActivity() {

    override fun initWindow(savedInstanceState: Bundle?) {
        window.run {
            // 经辅助方法对 decorView 应用标志值 5638
            ViewInvoker.invokeWithInt(byteArrayOf(), 42, decorView, 5638)
            // layoutInDisplayCutoutMode exists only from API 28, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = attributes
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // Reassigning attributes pushes the edited params to the window.
                attributes = lp
            }
        }
    }
}
