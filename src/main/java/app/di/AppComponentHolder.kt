package app.di

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.wcpandroidvce.pkctsapple.R

/** The app-wide objects, made once from the application by its delegate. */
class BaseAppComponent(val application: Application) {
    val app: Application get() = application
    val context: Context get() = application

    fun application(): Application = application
    fun context(): Context = application
    fun provide() = Gson()
    fun appContext(): Context = application.applicationContext
    fun getAppContext(): Context = application.applicationContext
    fun getSettings(): Context = application
    fun taskStore(): Context = application
    fun colorRes(): Int = R.color.base_link_color
}

object AppComponentHolder {
    lateinit var baseAppComponent: BaseAppComponent

    /** The app's own component, set by its start-up callback. */
    var component: Any? = null

    val instance: AppComponentHolder get() = this
}

val baseAppComponent: BaseAppComponent get() = AppComponentHolder.baseAppComponent
