/*
 * Callback contract that receives the clicked item model together with its view.
 */
package app.cache.pages

import android.view.View

interface ItemClickListener {
    fun onItemClick(model: ItemModel, view: View)
}
