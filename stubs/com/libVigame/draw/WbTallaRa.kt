// Stand-in for libVigame's WbTallaRa (the vigame lucky-draw page, not on Maven Central): it has no page to show, so it closes at once.
package com.libVigame.draw

import android.app.Activity

class WbTallaRa(activity: Activity) {

    fun openTallaRa(activity: Activity, debug: Boolean, callback: oooo00) {
        callback.oO0oOoOo()
    }

    fun returnAdResult(label: String, result: Int, adType: String) {}

    /** The page's callback, under the SDK's own (obfuscated) names. */
    interface oooo00 {
        fun oooo00(eventName: String?, event: Map<String, String>?)
        fun oO0oOoOo()
        fun O00ooo0O(adType: String?)
        fun OooO0oo(eventName: String?)
        fun oOOoooOO(param: String?): Boolean
        fun oo0oOo(s: String?, top: Int, left: Int, width: Int, height: Int)
    }
}
