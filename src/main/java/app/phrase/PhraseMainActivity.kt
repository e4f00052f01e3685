/*
 * Activity registered at the ARouter path /phrase/main. It colours the status bar, then resolves a
 * fragment through a decoded route and puts it over the whole content area.
 */
package app.phrase

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.framework.android.base.ui.activity.TabHost
import com.wcpandroidvce.pkctsapple.R
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import StringDecryptor.StringDecryptor.StringDecoder

@Route(path = "/phrase/main")
class PhraseMainActivity : TabHost() {
    override fun initView() {
        // Injection runs first so that any ARouter-annotated fields are filled before the rest of
        // the view setup.
        ARouter.getInstance().inject(this)
        val color = ContextCompat.getColor(this, R.color.PhraseStatusBar)
        window.statusBarColor = color
        val fragment = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 221))
            .navigation()
        // The unchecked cast throws if navigation returns null or anything other than a Fragment.
        val fragment2 = fragment as Fragment
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Replacing android.R.id.content places the fragment over the activity's entire content
        // view. The fragment's class simple name becomes its tag, so it can be found again with
        // findFragmentByTag.
        fragmentTransaction.replace(android.R.id.content, fragment2, fragment2.javaClass.simpleName)
        fragmentTransaction.commit()
    }
}
