package com.mc.cpyr.lib_common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** View model of the game screens: its messages go to the screen; its subscriptions end with it. */
open class BaseViewModel : ViewModel() {
    val messageEvent = MutableLiveData<MessageEvent>()
    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
