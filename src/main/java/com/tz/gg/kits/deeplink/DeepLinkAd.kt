package com.tz.gg.kits.deeplink

/** The ad positions a deep link may name; the code names none, so there are no entries. */
enum class DeepLinkAd(val position: String)
