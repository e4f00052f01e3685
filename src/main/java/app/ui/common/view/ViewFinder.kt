/*
 * Looks up a view by id under a parent, printing the stack trace and returning null if the lookup
 * throws.
 */
package app.ui.common.view

import android.view.View

object ViewFinder {

    fun <T : View?> findView(parent: View, id: Int): T? {
        var result: T? = null
        try {
            result = parent.findViewById(id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

}
