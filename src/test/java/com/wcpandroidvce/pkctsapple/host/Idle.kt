package com.wcpandroidvce.pkctsapple.host

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until [done] holds or 5 s pass (loads that run on other dispatchers post back to it). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** A plain AppCompat activity, themed and set up, to host the fragments and view models under test. */
fun themedHost(): androidx.appcompat.app.AppCompatActivity {
    val controller = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java)
    controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
    return controller.setup().get()
}
