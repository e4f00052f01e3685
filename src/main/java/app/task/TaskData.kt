package app.task

import android.view.ViewGroup
import android.webkit.WebView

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
}
