/*
 * Suspending storage contract for ItemKey entries: batch insert and delete, read all, clear all,
 * and a load filtered by a timestamp argument.
 */
package app.db.dao2

interface ItemDao {

    suspend fun insert(items: Array<ItemKey>)

    suspend fun delete(items: Array<ItemKey>)

    suspend fun getAll(): List<ItemKey>

    suspend fun clearAll()

    suspend fun loadSince(timestamp: Long): List<ItemKey>

}
