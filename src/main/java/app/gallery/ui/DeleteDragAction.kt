/*
 * Function object that switches the holder's drag state to DELETE, skipping the write when it is
 * already DELETE.
 */
package app.gallery.ui

import app.ui.text.FavoritesHolder

/**
 * 拖拽删除 Lambda
 *
 * 功能：将拖拽状态切换为删除
 */
class DeleteDragAction(
    private val state: FavoritesHolder
) : () -> Unit {
    override fun invoke() {
        val current = state.dragState
        if (current != FavoritesHolder.GalleryDrag.DELETE) {
            state.dragState = FavoritesHolder.GalleryDrag.DELETE
        }
    }
}
