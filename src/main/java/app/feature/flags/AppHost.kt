/*
 * Contract for a host that receives activity lifecycle callbacks and reports device, user and app
 * identity strings. It also exposes mode, status, flags, token and display text. Implementers must
 * also supply SizeRange's four integer getters.
 */
package app.feature.flags

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData

interface AppHost : SizeRange {
    fun onStart()

    fun onStop(activity: Activity)

    fun onResume(activity: Activity)

    fun onPause(activity: Activity)

    fun getDeviceId(): String
    fun getUserId(): String
    fun getAppId(): String
    fun getAppName(): String
    fun getAppVersion(): String
    fun getSdkVersion(): String
    fun getPackageName(): String
    fun getChannel(): String

    var mode: Int

    val isStatus: LiveData<Boolean?>?

    val flags: FeatureFlags?

    var userAgent: String?

    val token: String?

    val title: String?
    val subtitle: String?
    val region: String?

    fun refresh()

    fun init(context: Context)
}
