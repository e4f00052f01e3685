package com.mc.cpyr.lib_common.network

import android.net.ConnectivityManager
import androidx.core.content.getSystemService
import app.di.AppComponentHolder

/** Whether the device has a connected network now. */
object NetworkMonitor {
    @Suppress("DEPRECATION")
    val isConnected: Boolean
        get() = AppComponentHolder.baseAppComponent.context().getSystemService<ConnectivityManager>()
            ?.activeNetworkInfo?.isConnected == true
}
