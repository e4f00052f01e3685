/*
 * Shows a fragment chosen at run time through ARouter. onContentReady reads a route path from the
 * launch Intent's extras, builds that route with the remaining extras and puts the result into the
 * window's content view. initWindow only adjusts the window itself. When no fragment can be
 * produced, the activity pops its back stack or closes.
 */
package app.open.container

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.diagnostics.AppLog
import app.diagnostics.FragmentHelper
import androidx.appcompat.R.id as ViewIds
import com.framework.android.base.ui.activity.TabHost
import com.protect.calls.core.MethodInvoker
import com.guard.text.cipher.core.TextCipher
import oo0o00O0.oO0oOOoO.oooOOo0

@Route(path = "/open/activity/container")
open class OpenContainerActivity : TabHost() {
    companion object {
        init {
            TextCipher.decode(byteArrayOf(), 235)
        }
    }

    override fun initWindow(savedInstanceState: Bundle?) {
        val window = window
        // A status bar color of 0 is fully transparent.
        window.setStatusBarColor(0)
        val decorView = window.decorView
        MethodInvoker.invoke(byteArrayOf(), 37, decorView, 1280)
        // layoutInDisplayCutoutMode exists only from API 28 (P), so older devices skip this block;
        // short-edges mode lets the window lay out into the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.getAttributes()
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.setAttributes(lp)
        }
        val toolbar = findViewById<Toolbar>(ViewIds.action_bar)
    }

    /**
     * Load fragment specified by extras
     */
    override fun onContentReady() {
        val intent = getIntent()
        val extras = intent.getExtras()
        var fragmentPath: String? = null

        var fragment: Fragment? = null
        // Missing extras or a missing path both leave fragment null, which leads to the fallback
        // below instead of a crash.
        if (extras == null) {
            AppLog.logError(TextCipher.decode(byteArrayOf(), 250), oooOOo0.oo0ooO0(byteArrayOf(), 151))
        } else {
            fragmentPath = extras.getString(oooOOo0.oo0ooO0(byteArrayOf(), 226))
            if (fragmentPath == null) {
                AppLog.logError(TextCipher.decode(byteArrayOf(), 237), TextCipher.decode(byteArrayOf(), 97))
            } else {
                AppLog.logInfo(oooOOo0.oo0ooO0(byteArrayOf(), 54), oooOOo0.oo0ooO0(byteArrayOf(), 6) + fragmentPath)

                // This key is dropped before the extras are forwarded, so the built fragment
                // receives only the other arguments.
                extras.remove(oooOOo0.oo0ooO0(byteArrayOf(), 27))
                // The safe cast gives null when navigation returns nothing or a non-Fragment,
                // which sends control to the same fallback.
                fragment = ARouter.getInstance().build(fragmentPath!!).with(extras).navigation() as? Fragment
            }
        }

        AppLog.logInfo(
            TextCipher.decode(byteArrayOf(), 74),
            oooOOo0.oo0ooO0(byteArrayOf(), 158) + fragment
        )

        if (fragment != null) {
            FragmentHelper.replaceFragment(supportFragmentManager, fragment, containerId, "")
        } else {
            val fm = supportFragmentManager
            // With no fragment to show, one back stack entry is popped, and with an empty stack
            // the activity finishes.
            if (fm.backStackEntryCount > 0) {
                fm.popBackStack()
            } else {
                finish()
            }
        }
    }

    val containerId: Int
        get() = android.R.id.content
}
