package app.base.core.common.di.provider

import androidx.lifecycle.LifecycleOwner
import app.params.ParamsProvider
import io.reactivex.rxjava3.schedulers.Schedulers

/** What a screen's requests need: their common parameters and the scheduler they run on. */
class ComponentProvider(val owner: LifecycleOwner) {
    fun buildParams(): Map<String, String> = ParamsProvider.buildParams(false)

    fun scheduler() = Schedulers.io()
}
