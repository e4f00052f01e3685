/*
 * Image loading contract; preload defaults size, group and task to zero, while load needs every
 * argument.
 */
package app.image.view

import android.widget.ImageView

interface ViewLoader {
    fun load(view: ImageView, url: Any, width: Int, height: Int, groupId: Int, taskId: Int): Boolean

    fun preload(view: ImageView, url: Any, width: Int = 0, height: Int = 0, groupId: Int = 0, taskId: Int = 0): Boolean
}
