package app.launch.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Single

/** What a news SDK provider hands back: it takes the host's listener, then makes the news fragment. */
interface FragmentProvider {
    fun bindListener(listener: LifecycleOwner)

    fun createFragment(): Single<Fragment>
}
