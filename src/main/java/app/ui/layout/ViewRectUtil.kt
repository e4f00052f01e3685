/*
 * Turns a view's window location and measured size into a Rect, using the display's real metrics
 * so the origin stays within one screen.
 */
package app.ui.layout

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import app.codec.base64.Base64Decoder

object ViewRectUtil {

    /**
     * Computes the view rect from its position in the window, wraps the origin
     * into the screen size, then offsets the rect by -[deltaX] / -[deltaY].
     */
    fun locateRect(view: View, deltaX: Int, deltaY: Int): Rect {
        val origin = IntArray(2)
        // The array receives x then y in window coordinates.
        view.getLocationInWindow(origin)

        val ctx = view.context
        val wm = ctx.getSystemService(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 191)) as WindowManager
        val widthMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getRealMetrics(widthMetrics)
        val screenWidth = widthMetrics.widthPixels

        val ctx2 = view.context
        val wm2 = ctx2.getSystemService(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 230)) as WindowManager
        val heightMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        wm2.defaultDisplay.getRealMetrics(heightMetrics)
        val screenHeight = heightMetrics.heightPixels

        // The remainder keeps each coordinate within one screen: x 1200 on a 1080-wide screen
        // gives 120. A zero screen size makes this throw ArithmeticException.
        var left = origin[0] % screenWidth
        var top = origin[1] % screenHeight
        // The remainder keeps the sign, so x -100 stays -100 here and then becomes 980 on a
        // 1080-wide screen.
        if (left < 0) left += screenWidth
        if (top < 0) top += screenHeight

        val result = Rect()
        // The size comes from the measured dimensions, so a view not yet measured yields an empty
        // rect.
        result.set(left, top, left + view.measuredWidth, top + view.measuredHeight)
        // The deltas are subtracted, so deltaX 20 moves the rect 20 px left.
        result.offset(-deltaX, -deltaY)
        return result
    }
}
