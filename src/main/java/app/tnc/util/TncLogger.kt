package app.tnc.util

import android.content.Context
import android.util.Log
import app.di.AppComponentHolder

object TncLogger {
    @JvmField
    val appContext: Context = AppComponentHolder.baseAppComponent.app

    @JvmStatic
    fun log(tag: String, method: String, msg: String, value: Any?, extra: Any?) {
        Log.d(tag, "$method: $msg$value$extra")
    }
}
