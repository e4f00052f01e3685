/*
 * Searches the detail DAO for the given paths, normalizes the matches, and turns a null result
 * into an empty list; one lazily created instance is shared.
 */
package app.storage.repository

import model.entry.Detail

internal class ItemRepository {
    val normalizer = PathNormalizer()

    fun parseItems(paths: List<String>): List<Detail> =
        normalizer.normalizeList(
            normalizer.lazyDatabase
            .search(paths)
        ) ?: emptyList()

    companion object {
        private val instance by lazy { ItemRepository() }

        fun instance() = instance
    }
}
