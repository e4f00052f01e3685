/*
 * Single-method view click callback returning a Boolean, so a lambda can implement it.
 */
package app.ui.callback2

import android.view.View

fun interface ViewClickListener
{
    fun onClick(v: View): Boolean
}
