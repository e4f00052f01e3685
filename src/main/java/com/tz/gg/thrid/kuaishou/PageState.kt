package com.tz.gg.thrid.kuaishou

/** The state of a Kuaishou content page. */
interface PageState
