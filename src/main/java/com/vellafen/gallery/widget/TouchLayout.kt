/*
 * A LinearLayout that handles down, move, up, cancel and outside touch events itself and logs each
 * one. It passes every other action to the default handling. Because ACTION_DOWN returns true,
 * this layout receives the rest of that gesture.
 */
package com.vellafen.gallery.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout
import app.codec.base64.Base64Decoder
import oo0o00O0.oO0oOOoO.oooOOo0

class TouchLayout : LinearLayout {
    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event gives a null action, which matches no branch and reaches super with null.
        // The plain action, not actionMasked, is compared, so secondary-pointer downs and ups
        // carry index bits and fall to else.
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.d(oooOOo0.oo0ooO0(byteArrayOf(), 59), oooOOo0.oo0ooO0(byteArrayOf(), 107))
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // The event is non-null here, since only a non-null event has a MOVE action. The
                // message appends x and then y after the two decoded fragments.
                Log.d(
                    Base64Decoder.decode(byteArrayOf(), 114),
                    Base64Decoder.decode(byteArrayOf(), 33) + event.x +
                            oooOOo0.oo0ooO0(byteArrayOf(), 9) + event.y
                )
                true
            }
            MotionEvent.ACTION_UP -> {
                Log.d(oooOOo0.oo0ooO0(byteArrayOf(), 181), oooOOo0.oo0ooO0(byteArrayOf(), 124))
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                Log.d(Base64Decoder.decode(byteArrayOf(), 187), Base64Decoder.decode(byteArrayOf(), 38))

                true
            }
            MotionEvent.ACTION_OUTSIDE -> {
                Log.d(Base64Decoder.decode(byteArrayOf(), 251), Base64Decoder.decode(byteArrayOf(), 187))
                true
            }
            else -> {
                // Any action not matched above goes to LinearLayout's own handling, including
                // multi-touch pointer actions, and its result is returned.
                super.onTouchEvent(event)
            }
        }
    }


    /**
     * This only forwards to the parent, so disallow requests behave exactly as in LinearLayout.
     */
    override fun requestDisallowInterceptTouchEvent(disallowFlag: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowFlag)
    }
}
