/*
 * Delivers a Fragment through an Observable and binds a listener to an AdContext.
 */
package app.sdk.core.launch.fragment

import io.reactivex.rxjava3.core.Observable
import androidx.fragment.app.Fragment
import support.ads.AdContext

interface FragmentProvider {
    fun createFragment(): Observable<Fragment>

    fun bindListener(adContext: AdContext)
}
