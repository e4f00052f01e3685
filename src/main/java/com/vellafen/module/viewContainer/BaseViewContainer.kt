package com.vellafen.module.viewContainer

import android.content.Context
import android.view.View

abstract class BaseViewContainer<T>(val context: Context) {
    lateinit var rootView: View
        private set
    val contentView: View get() = rootView

    open fun setView(view: View) {
        this.rootView = view
    }

    abstract fun createView(context: Context): View

    open fun bindData(context: Context, data: T) {}

    // The content view is built as soon as the container is constructed
    init {
        setView(createView(context))
    }

}
