/*
 * Captures List<String> as a runtime type so Gson can deserialize string lists.
 */
package app.auth

import com.google.gson.reflect.TypeToken

internal class StringListType : TypeToken<List<String>>()
