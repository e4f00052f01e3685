/*
 * Serves as an (Int) -> Unit callback; an index outside receiver.items throws.
 */
package app.gallery.ui

import app.ui.text.FavoritesHolder

/**
 * 按索引取出对应的项目，交给 FavoritesHolder 处理。
 *
 * @param index 点击的项目的索引。
 */
class SelectIndexLambda(private val receiver: FavoritesHolder) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        val item = receiver.items[index]
        FavoritesHolder.toggleItem(receiver, item)

    }
}
