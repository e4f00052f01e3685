package util.json

import com.google.gson.Gson

fun <T> fromSlice(json: String, type: Class<T>): T? = Gson().fromJson(json, type)
