package com.tz.gg.appproxy.config

/** A server answer whose code is no success: its code and message. */
class ApiResponseException(message: String, val code: Int, val msg: String) : RuntimeException(message)
