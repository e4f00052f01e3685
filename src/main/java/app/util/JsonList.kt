package app.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** This JSON array read as a list of [type], null when it is no such list. */
fun <T> String.fromJsonList(type: Class<T>): List<T>? =
    try {
        Gson().fromJson<List<T>>(this, TypeToken.getParameterized(List::class.java, type).type)
    } catch (e: Exception) {
        null
    }

fun Any.toJson(): String = Gson().toJson(this)
