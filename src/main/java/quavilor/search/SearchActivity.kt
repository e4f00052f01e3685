/*
 * Shows a search page on a white window background. Its back handling closes the activity when its
 * own fragment is the one in the container, and otherwise puts that fragment back.
 */
package quavilor.search

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.Fragment
import app.page.container.PageContainerActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/quavilor/page/searching")
class SearchActivity : PageContainerActivity() {

    override fun handleBackPress() {
        val fm = supportFragmentManager
        val mFragment = this.fragment

        // Example: if another fragment has replaced this.fragment, back restores this.fragment
        // instead of finishing.
        if (mFragment == null || fm.findFragmentById(containerId) == mFragment) {
            finish()
        } else {
            fragment?.let { showFragment(it) }
        }
    }

    override fun shouldReady(): Boolean {
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        return super.shouldReady()
    }

    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, fragment::class.java.name)
            .commit()
    }
}
