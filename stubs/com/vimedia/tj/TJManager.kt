// Stand-in for the vimedia SDK's TJManager (statistics upload, not on Maven Central): events go to logcat, nowhere else.
package com.vimedia.tj

import android.content.Context
import android.util.Log

class TJManager private constructor() {
    fun event(context: Context, eventName: String, params: Map<String, String>) {
        Log.i(TJManager::class.java.simpleName, "$eventName $params")
    }

    companion object {
        private val instance = TJManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
