package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

/**
 * A part of the app's start-up that the application forwards its lifecycle calls to.
 */
interface IAppCallback {

    /** Higher runs first. */
    fun getPriority(): Int

    fun attachBaseContext(application: Application, context: Context)

    fun onCreate(application: Application)

    fun onLowMemory(application: Application)

    fun onTrimMemory(application: Application, level: Int)

    fun onTerminate(application: Application)

    fun isAsync(): Boolean = false

    fun isMainProcessOnly(): Boolean = true

    fun isEnabled(): Boolean = true
}
