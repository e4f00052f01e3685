package app.task

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

object TaskData {
    /** Destroys the web views under [group] before it lets its views go. */
    fun releaseViews(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is WebView -> child.destroy()
                is ViewGroup -> releaseViews(child)
            }
        }
    }

    /** The activity behind [context], unwrapping context wrappers; null when there is none. */
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** The activity behind [context] as a lifecycle owner; null when there is none. */
    fun obtain(context: Context?): LifecycleOwner? = findActivity(context) as? LifecycleOwner
}
