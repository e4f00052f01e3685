package app.sdk.core.launch.fragment

import io.reactivex.rxjava3.core.Observable as o00OoO0_2
import androidx.fragment.app.Fragment
import support.ads.AdContext

interface FragmentProvider {
    fun createFragment(): o00OoO0_2<Fragment>

    fun bindListener(adContext: AdContext)
}
