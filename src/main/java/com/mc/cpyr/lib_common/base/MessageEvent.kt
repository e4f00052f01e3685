package com.mc.cpyr.lib_common.base

/** A one-off message a view model gives its screen to show. */
class MessageEvent(val message: String)
