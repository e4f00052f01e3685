/*
 * Gets the Application from the dependency graph and derives its resources and application context
 * from it. The Context extension finds a FragmentActivity either directly or one wrapper level
 * down.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

import androidx.fragment.app.FragmentActivity

import app.di.baseAppComponent

fun getApplication(): Application = baseAppComponent.application
fun getResources2(): Resources = getApplication().resources
/**
 * 获取 AppContext
 *
 * @return AppContext
 */
fun getAppContext(): Context = getApplication().applicationContext

@get:JvmName("appContext")
val appContext: Context get() = getAppContext()


/**
 * 从包装中获取 FragmentActivity
 */
fun Context.getFragmentActivity(): FragmentActivity? {
    // Only one ContextWrapper layer is unwrapped, so an activity wrapped twice gives null.
    return when (this) {
        is FragmentActivity -> this
        is ContextWrapper -> baseContext as? FragmentActivity
        else -> null
    }
}
