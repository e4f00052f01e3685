package core.base.runtime.support.util.check

import android.content.pm.ApplicationInfo
import app.di.baseAppComponent

object Checks {
    fun getDebugFlag(): Int = baseAppComponent.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE

    fun isDebug(flag: Int): Boolean = flag != 0
}
