/*
 * Abstract binder whose subclasses fill a given View with their content.
 */
package app.cache.pages

import android.view.View

abstract class ViewBinder {
    abstract fun bind(view: View)
}
