package app.cache.pages

import StringDecryptor.StringDecryptor.StringDecoder

/**
 * Wraps a text value into a single-entry map; any other value gives an empty map.
 */
fun objectToMap(params: Any?): Map<String, String> {
    if (params == null) return emptyMap()
    if (params !is CharSequence) return emptyMap()

    val key = StringDecoder.decode(byteArrayOf(), 88)
    val then = params.toString()
    return mapOf(*arrayOf(key to then))
}
