/*
 * Declares a suspending store for AdSettings lists and their parcel and scene variants, with load,
 * save and remove calls that each report their outcome as a Boolean.
 */
package app.cache

import app.media.config.AdSettings
import app.media.config.ParcelAdSettings
import app.media.config.SceneParcelable

interface ItemCache {
    fun computeOffset(i: Int): Int
    suspend fun getAllItems(): List<AdSettings>
    suspend fun getCachedItems(): List<AdSettings>
    suspend fun getEntries(): List<ParcelAdSettings>
    suspend fun getHistory(): List<SceneParcelable>
    suspend fun getItems(): List<AdSettings>
    suspend fun removeItems(list: List<AdSettings>): Boolean
    suspend fun saveEntries(list: List<ParcelAdSettings>): Boolean
    suspend fun saveItems(list: List<AdSettings>): Boolean
}
