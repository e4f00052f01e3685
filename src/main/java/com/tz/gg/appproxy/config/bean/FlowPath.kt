/*
 * Describes one flow as a source, a style, an ordered list of step paths and optional sense
 * params, and can be stored with Java serialization. Every public lookup first calls parser(),
 * which builds three transient pieces on demand: a name-to-entry table, the ordered name list and
 * a flow key. Because the cached state is transient, it is rebuilt on first use after
 * deserialization. Equality and hashing depend only on the flow key.
 */
package com.tz.gg.appproxy.config.bean

import StringDecryptor.StringDecryptor.StringDecoder
import java.io.Serializable
import support.util.builders.text.StringBuilders
import support.util.crypt.text.bytes.KeyedDecoder

class FlowPath(
        val from: String,
        val style: String,
        val paths: List<String>,
        val senseParams: String = ""
) : Serializable {

    /**
     * Kept in the same order as paths, so step n reads index n-1. Duplicate names stay here, while
     * the table keeps one entry per name.
     */
    @Transient
    private var pathNames = mutableListOf<String>()

    @Transient
    private var pathHash = emptyMap<String, PathEntry>()

    @Transient

    private var _flowKey = ""

    /**
     * Reading the key runs parser(), so the key is built on first access.
     */
    val flowKey: String
        get() {
            parser()
            return _flowKey
        }

    fun containsPath(path: String): Boolean {
        parser()
        // An empty query is rejected, even though an empty path string stores an entry under the
        // empty name.
        return if (path.isEmpty()) {
            false
        } else {
            pathHash.containsKey(path)
        }
    }

    fun getPathAdName(path: String): String {
        parser()
        return if (path.isEmpty()) {
            ""
        } else {
            pathHash[path]?.adName ?: ""
        }
    }

    fun containsStep(step: Int): Boolean {
        return containsPath(getStepPath(step))
    }

    fun getStepPath(step: Int): String {
        parser()
        val index = step - 1
        // Step 1 maps to index 0. Step 0, negative steps and steps past the end give "", which
        // containsStep then reports as absent.
        return if (index < 0 || index >= pathNames.size) {
            ""
        } else {
            pathNames[index]
        }
    }

    fun getStepAdName(step: Int): String {
        return getPathAdName(getStepPath(step))
    }

    fun getParam(): Map<String, String> = mapOf(StringDecoder.decode(byteArrayOf(), 228) to flowKey)
    @get:JvmName("paramMap")
    val param get() = getParam()

    override fun hashCode(): Int {
        // This stays consistent with equals because both use only flowKey.
        return flowKey.hashCode() * 31
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowPath) return false
        return flowKey == other.flowKey
    }

    // Lazily builds the path table and the flow key; transient state may be missing after deserialization
    private fun parser() {
        if (paths.isNotEmpty()) {
            // The table is rebuilt only while it is empty. With empty paths, the table never fills
            // and this check repeats on every call.
            if (pathHash.isNullOrEmpty()) {
                val map = HashMap<String, PathEntry>()
                pathNames = mutableListOf()
                paths.forEach { path ->
                    val entry = if (path.isNullOrEmpty()) {
                        PathEntry("", "")
                    } else {
                        // Each path holds its name and, optionally, its ad name
                        val arr = path.split(StringDecoder.decode(byteArrayOf(), 113))
                        when {
                            arr.isEmpty() -> PathEntry("", "")
                            arr.size == 1 -> PathEntry(arr[0], "")
                            // Only the first two segments are used; any later segments are
                            // ignored.
                            arr.size > 1 -> PathEntry(arr[0], arr[1])
                            else -> PathEntry("", "")
                        }
                    }
                    // A repeated name overwrites the earlier table entry but is still appended to
                    // pathNames.
                    map[entry.name] = entry
                    pathNames.add(entry.name)
                }
                pathHash = map
            }
        }
        // The key is computed once and then cached. With empty paths it still holds from, style,
        // the trimmed params and the slash.
        if (_flowKey.isNullOrEmpty()) {
            val sp = senseParams.trim()
            _flowKey = paths.joinToString(KeyedDecoder.decode(byteArrayOf(), 97)) { it }
            // from, style and sense params, then '/', then the joined paths
            val helper = "${arrayOf(from, style, sp).joinToString(StringDecoder.decode(byteArrayOf(), 237)) { it }}/${_flowKey}"
            _flowKey = helper
        }
    }

    /**
     * One parsed path: its step name and an ad name, which is "" when the path has none.
     */
    data class PathEntry(
            val name: String,
            val adName: String
    ){
        override fun toString(): String {
            val builder = StringBuilder()
                    .append(KeyedDecoder.decode(byteArrayOf(), 29))
                    .append(name).append(KeyedDecoder.decode(byteArrayOf(), 177))
                    .append(adName)
            return StringBuilders.appendDecoded(byteArrayOf(), 145, builder)
        }
    }
}
