/*
 * Builds the main screen by fetching a Fragment through ARouter and adding it over the window's
 * content view. The Route annotation lets other code open this activity by path.
 */
package app.mirorio.main

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.framework.android.base.ui.activity.TabHost
import com.wcpandroidvce.pkctsapple.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import StringDecryptor.StringDecryptor.StringDecoder

@Route(path = "/mirorio/pages/main")
class MainActivity: TabHost() {

    override fun initView() {
        ContextCompat.getColor(this, R.color.colorStatusBar).also {
            window.statusBarColor = it
        }
        // The navigation result is cast to Fragment, so a route that resolves to anything else
        // throws ClassCastException.
        val landingActivity =
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 215)).navigation() as Fragment
        val fragmentM = supportFragmentManager.beginTransaction()
        // With a null tag, the fragment sits in the root content container but cannot be found by
        // tag later.
        fragmentM.add(android.R.id.content, landingActivity, null)
        fragmentM.commit()
    }
}
