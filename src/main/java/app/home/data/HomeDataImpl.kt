/*
 * Supplies fixed groups of home-screen function entries, maps a function id to a drawable
 * resource, and stores entry lists as JSON in a key-value store. Each of the three list getters
 * runs on the IO dispatcher and builds entries from its own hard-coded ids with one rule: ids in
 * getDefaultFunctionIds become StatusEntry with a hidden flag, and all others become plain
 * AdSettings. The save and remove methods serialize with Gson and write under keys obtained from
 * StringDecoder. The history and entry getters return empty lists, and saveEntries reports false.
 */
package app.home.data

import app.cache.ItemCache
import com.wcpandroidvce.pkctsapple.R.drawable as DrawableRes
import app.media.config.AdSettings
import app.media.config.ParcelAdSettings as ExtraHeaders
import app.media.config.SceneParcelable
import app.storage5.KeyValueStore
import app.torch.data.model.StatusEntry
import com.google.gson.Gson
import StringDecryptor.StringDecryptor.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no instance fields, so every list is rebuilt on each call.
 */
class HomeDataImpl : ItemCache {
    // Ids that are listed as StatusEntry instead of AdSettings
    private fun getDefaultFunctionIds(): List<Int> = arrayListOf(211, 711, 111, 511, 611, 411, 811, 311)

    /**
     * Lookup is by exact id, so any id without a branch, such as 211 or 0, falls to the else
     * branch and gets the same icon as 7.
     */
    override fun computeOffset(type: Int): Int {
        return when (type) {
            3 -> DrawableRes.ic_func_wechat
            6 -> DrawableRes.ic_func_camera_check
            7 -> DrawableRes.ic_func_qq
            9 -> DrawableRes._ic_func_sign_boost
            23 -> DrawableRes.ic_func_moblie_antivirus
            10 -> DrawableRes.ic_func_junk_clean
            4 -> DrawableRes.ic_func_network_speed
            18 -> DrawableRes.ic_func_album
            8 -> DrawableRes.ic_func_esidual_clean
            1 -> DrawableRes.ic_func_phone_speed
            13 -> DrawableRes.ic_func_power_speed
            5 -> DrawableRes.ic_func_shortvideo
            19 -> DrawableRes.ic_func_envelope_test
            12 -> DrawableRes.ic_func_network_test
            16 -> DrawableRes.ic_func_caton_opt
            2 -> DrawableRes.ic_func_cool_down
            11 -> DrawableRes.ic_func_security_check
            411 -> DrawableRes.ic_func_phone_parameter
            14 -> DrawableRes.ic_home_prevent_function
            15 -> DrawableRes.ic_func_hot_share
            17 -> DrawableRes.ic_func_tools
            26 -> DrawableRes.ic_func_signal_opt
            else -> DrawableRes.ic_func_qq
        }
    }

    /**
     * An id is hidden only when it is missing from knownIds, so 1 gives false and 3 gives true.
     */
    private fun isFunctionHidden(functionId: Int): Boolean {
        val knownIds = arrayListOf(211, 711, 111, 511, 611, 411, 811, 311, 1, 2, 6, 11, 13, 14, 15, 16, 17)
        return functionId !in knownIds
    }

    /**
     * Runs on Dispatchers.IO and keeps the order of functionIds, so index 0 of the result is
     * always the entry for id 3.
     */
    override suspend fun getAllItems(): List<AdSettings> = withContext(Dispatchers.IO) {
        val functionIds = listOf(3, 6, 7, 9, 19, 10, 4, 18, 8, 1, 13)
        functionIds.map { functionId ->
            if (functionId in getDefaultFunctionIds()) {
                StatusEntry(functionId).apply { hidden = isFunctionHidden(functionId) }
            } else {
                AdSettings(functionId)
            }
        }
    }

    /**
     * Builds entries the same way as getAllItems over ids 16, 2 and 11, in that order.
     */
    override suspend fun getItems(): List<AdSettings> = withContext(Dispatchers.IO) {
        val functionIds = listOf(16, 2, 11)
        functionIds.map { functionId ->
            if (functionId in getDefaultFunctionIds()) {
                StatusEntry(functionId).apply { hidden = isFunctionHidden(functionId) }
            } else {
                AdSettings(functionId)
            }
        }
    }

    /**
     * Returns a new empty list on each call and reads nothing from storage.
     */
    override suspend fun getHistory(): List<SceneParcelable> {
        return emptyList()
    }

    override suspend fun getEntries(): List<ExtraHeaders> {
        return emptyList()
    }

    /**
     * Builds entries the same way over ids 17, 14 and 15, in that order.
     */
    override suspend fun getCachedItems(): List<AdSettings> = withContext(Dispatchers.IO) {
        val functionIds = listOf(17, 14, 15)
        functionIds.map { functionId ->
            if (functionId in getDefaultFunctionIds()) {
                StatusEntry(functionId).apply { hidden = isFunctionHidden(functionId) }
            } else {
                AdSettings(functionId)
            }
        }
    }

    companion object {
        init {
            // Decoded once at class load; the result is not used
            StringDecoder.decode(byteArrayOf(), 12)
        }
    }

    override suspend fun saveItems(items: List<AdSettings>): Boolean = withContext(Dispatchers.IO) {
        // If Gson throws, the stack trace is printed and the stored value becomes the empty
        // string, so the call does not fail.
        val json = try {
            Gson().toJson(items)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        
        val settingsJson = json ?: ""
        // The key comes from StringDecoder called with 41, where removeItems passes 30.
        KeyValueStore.instance.mmkv.encode(StringDecoder.decode(byteArrayOf(), 41), settingsJson)
        // Returns true whenever encode returns without throwing, because the result of encode is
        // not checked.
        true
    }

    /**
     * Writes the given list rather than deleting anything, using the same serialization and
     * empty-string fallback as saveItems.
     */
    override suspend fun removeItems(items: List<AdSettings>): Boolean = withContext(Dispatchers.IO) {
        val json = try {
            Gson().toJson(items)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        
        val settingsJson = json ?: ""
        KeyValueStore.instance.mmkv.encode(StringDecoder.decode(byteArrayOf(), 30), settingsJson)
        true
    }

    /**
     * Always returns false and persists nothing.
     */
    override suspend fun saveEntries(entries: List<ExtraHeaders>): Boolean {
        return false
    }
}
