package com.vellafen.module.viewContainer

import android.content.Context
import android.view.View

abstract class BaseViewContainer<T>(val context: Context) {
    lateinit var rootView: View
        private set

    open fun setView(view: View) {
        this.rootView = view
    }

    abstract fun createView(context: Context): View

    // The content view is built as soon as the container is constructed
    init {
        setView(createView(context))
    }

}
