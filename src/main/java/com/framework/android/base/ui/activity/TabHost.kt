package com.framework.android.base.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the container activities: sets up the window, asks [shouldReady], then builds the page when ready.
 */
abstract class TabHost : AppCompatActivity() {

    var isReady = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow(savedInstanceState)
        isReady = shouldReady()
        if (isReady) {
            initView()
            onContentReady()
        }
    }

    open fun initWindow(savedInstanceState: Bundle?) {}

    open fun shouldReady(): Boolean = true

    open fun onNotReady() {
        finish()
    }

    open fun initView() {}

    open fun onContentReady() {}
}
