package app.nav.fragment

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import core.fragment.provider.FragmentProvider

/**
 * Gives the fragment routed at [path].
 */
class FragmentSource(val path: String) : FragmentProvider<Fragment> {
    override fun provide(): Fragment? {
        return ARouter.getInstance().build(path).navigation() as? Fragment
    }
}
