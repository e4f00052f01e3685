/*
 * Declares suspending load and save operations for status entries, plus index resolution.
 */
package app.torch.data

import app.torch.data.model.StatusEntry

interface EntryRepository {
    suspend fun loadEntries(): List<StatusEntry>
    suspend fun saveEntries(entries: List<StatusEntry>): Boolean
    fun resolveIndex(rawIndex: Int): Int
}
