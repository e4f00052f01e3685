package com.tz.gg.thrid.kuaishou

/** The state of a Kuaishou video. */
interface VideoState
