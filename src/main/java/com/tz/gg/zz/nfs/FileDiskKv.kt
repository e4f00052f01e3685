/*
 * Implements KeyValueStore by keeping each value as a UTF-8 file named by its key, inside a
 * subdirectory of the app's private files directory. getEntry maps a key to an Entry and creates
 * the directory when it is first needed. Reads lock on the Entry, and writes lock on the same
 * Entry object, so a read and a write of one key made through one cached Entry never overlap.
 */
package com.tz.gg.zz.nfs

import android.content.Context
import android.util.LruCache
import app.cache.pages.KeyValueStore
import StringDecryptor.StringDecryptor.StringDecoder
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import java.util.NoSuchElementException

class FileDiskKv(context: Context) : KeyValueStore {
    val appContext = context.applicationContext
    /**
     * Holds at most 16 Entry objects; an evicted key simply gets a fresh Entry on its next use.
     */
    val entryCache = LruCache<String, Entry>(16)

    fun getEntry(key: String): Entry {
        synchronized(entryCache) {
            var entry = entryCache[key]
            if (entry == null) {
                val dir = File(appContext.filesDir, StringDecoder.decode(byteArrayOf(), 137))
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                entry = Entry(dir, key)
                entryCache.put(key, entry)
            }
            return entry
        }
    }

    override fun readString(key: String): String {
        return try {
            getEntry(key).readText()
        } catch (e: Exception) {
            // Any failure, including a file that was never written, reaches callers as
            // NoSuchElementException, and the original cause is dropped.
            throw NoSuchElementException(StringDecoder.decode(byteArrayOf(), 65))
        }
    }

    override fun writeString(key: String, value: String) {
        val entry = getEntry(key)
        synchronized(entry) {
            if (!entry.file.exists()) {
                entry.file.createNewFile()
            }
            // sink() opens the file without append, so each write replaces the whole previous
            // value rather than adding to it.
            entry.file.sink().buffer().use { it.writeUtf8(value) }
        }
    }

    class Entry(val dir: File, val key: String) {
        val file by lazy { File(dir, key) }

        @Synchronized
        @Throws(IOException::class)
        fun readText(): String {
            if (!file.exists()) throw IOException(StringDecoder.decode(byteArrayOf(), 121)+key + "]")
            // An empty file skips opening a source and reads as "", the same result a never-stored
            // blank value would give.
            val text = if (file.length() > 0) file.source().buffer().use { it.readUtf8() } else ""
            return if (text.isNullOrEmpty()) "" else text
        }
    }
}
