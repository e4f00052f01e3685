/*
 * Single-method callback receiving a view and an open flag, returning a Boolean.
 */
package app.ui.callback2

import android.view.View

fun interface ViewToggleListener {
    fun onToggle(v: View, isOpen: Boolean): Boolean
}
