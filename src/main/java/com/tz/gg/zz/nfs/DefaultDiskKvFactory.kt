/*
 * Holds two lazily created key-value stores: a file-backed FileDiskKv bound to the given context,
 * and a PreferenceStore.
 */
package com.tz.gg.zz.nfs

import android.content.Context
import app.cache.pages.BaseModel
import app.cache.pages.PreferenceStore

class DefaultDiskKvFactory(val context: Context) : BaseModel(){

    val fileKvLazy = lazy {
        FileDiskKv(context)
    }

    val sharedKvLazy = lazy {
        PreferenceStore()
    }
}
