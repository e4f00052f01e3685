package com.tz.gg.pipe

/** Thrown where an ad step can't go on; [code] says which step stopped. */
class AdsException(val code: Int, message: String) : Exception(message)
