/*
 * A scratch-card view: a background image from the outter_bg attribute is drawn first, then a
 * full-size overlay filled with a cover colour is drawn over it. Touch events extend one path, and
 * each draw erases that path out of the overlay with a DST_OUT stroke so the background shows
 * through. onMeasure creates the overlay, its canvas and the stroke paint, and onDraw expects both
 * bitmaps to exist, so it depends on measurement having run and on the attribute being set.
 */
package com.mc.cpyr.module_mirorio.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.base.log.ErrorLogger
import com.mc.cpyr.module_mirorio.R
import StringDecryptor.StringDecryptor.StringDecoder
import kotlin.math.abs

class ScratchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0) {
    private val paint = Paint()
    private val scratchPath = Path()
    /**
     * Stays null when the outter_bg attribute is absent.
     */
    private var backgroundBitmap: Bitmap?
    private var maskCanvas: Canvas? = null
    private var overlayBitmap: Bitmap? = null
    private var lastX = 0
    private var lastY = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ScratchView)

        val background = array.getDrawable(R.styleable.ScratchView_outter_bg)
        backgroundBitmap = background?.run {
            val intrinsicWidth = intrinsicWidth
            val intrinsicHeight = intrinsicHeight
            when (this) {
                is BitmapDrawable -> if (intrinsicWidth == this.intrinsicWidth && intrinsicHeight == this.intrinsicHeight) {
                    bitmap
                } else {
                    Bitmap.createScaledBitmap(bitmap, intrinsicWidth, intrinsicHeight, true)
                }

                else -> {
                    // 所有 Drawable 通用
                    with(bounds) {
                        // keep the old bounds before they are overwritten below
                        val oldLeft = left
                        val oldTop = top
                        val oldRight = right
                        val oldBottom = bottom
                        // Drawables other than bitmaps are rasterised at their intrinsic size;
                        // createBitmap throws for a non-positive size such as the -1 reported by
                        // drawables without one.
                        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                        setBounds(0, 0, bitmap.width, bitmap.height)
                        draw(Canvas(bitmap))
                        setBounds(oldLeft, oldTop, oldRight, oldBottom)
                        bitmap
                    }
                }
            }
        }

        array.recycle()
    }

    private val log get() = ErrorLogger.tag(ScratchView::class.java.simpleName)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn at the origin at its own size, so it is not stretched to the view bounds.
        canvas.drawBitmap(backgroundBitmap!!, 0F, 0F, null)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)//刮开效果
        // The whole accumulated path is redrawn each frame, so the erased area only grows; before
        // the first measure maskCanvas is null and nothing is erased.
        maskCanvas?.drawPath(scratchPath, paint)//绘制刮开路径（手动触摸的部分）
        canvas.drawBitmap(overlayBitmap!!, 0F, 0F, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A fresh overlay is created on every measure pass, but because scratchPath is kept, the
        // next onDraw erases the same strokes again.
        overlayBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888).also {
            maskCanvas = Canvas(it)
        }
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.STROKE//只描边不填充
        paint.strokeJoin = Paint.Join.ROUND//圆角
        paint.strokeCap = Paint.Cap.ROUND//圆头
        // With round joins and caps, each stroke clears a band about 80 px wide with rounded ends.
        paint.strokeWidth = 80f
        // Covers the whole new overlay with the cover colour before any scratching is applied.
        maskCanvas!!.drawColor(StringDecoder.decode(byteArrayOf(), 135).run(Color::parseColor))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                scratchPath.moveTo(x.toFloat(), y.toFloat())//将绘制点移动到x，y坐标位置
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(x - lastX)
                val dy = abs(y - lastY)
                // The threshold is checked against the previous event, not the last path point: a
                // move from (10,10) to (12,13) has dx 2 and dy 3, adds no segment, yet still
                // updates lastX and lastY.
                if (dx > 3 || dy > 3) {
                    scratchPath.lineTo(x.toFloat(), y.toFloat())
                }
                lastX = x
                lastY = y
            }
        }
        // Every action, including UP and CANCEL, triggers a redraw.
        invalidate()
        // Returning true claims the gesture, so the view keeps receiving the later MOVE events.
        return true
    }

}
