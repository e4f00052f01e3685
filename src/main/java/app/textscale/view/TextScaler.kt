/*
 * Keeps one TextView's size at a base size times a shared factor from FactorHolder's live data.
 * The base comes from the view's android:textSize attribute or its current size and can be
 * replaced through setBaseTextSize. observeScale and disconnect start and stop following the
 * factor.
 */
package app.textscale.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.bridge.live.FactorHolder
import app.codec.base64.Base64Decoder
import app.R.styleable as Styleables

class TextScaler(
    private val textView: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) {
    private var sizeUnit: Int
    private var baseSize = 1f
    private var scale = 1f

    private val scaleObserver = Observer<Float> { newScale ->
        scale = newScale
        textView.setTextSize(sizeUnit, baseSize * scale)
    }

    init {
        val array = context.obtainStyledAttributes(attrs, Styleables.TextScale, defStyleAttr, 0)
        baseSize = array.getDimension(Styleables.TextScale_android_textSize, 0f)
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension, since that returns
        // pixels.
        sizeUnit = 0
        array.recycle()
        // A missing or sub-pixel attribute falls back to the size the view already has.
        if (baseSize < 1f) {
            baseSize = textView.textSize
        }
    }

    fun observeScale() {
        val ctx = textView.context
        val lifecycleOwner =
            if (ctx is FragmentActivity) {
                ctx
            } else if (ctx is ContextWrapper) {
                ctx.baseContext as? FragmentActivity
            } else {
                null
            }
        if (lifecycleOwner != null) {
            FactorHolder.liveFactor().liveData.observe(lifecycleOwner, scaleObserver)
        } else {
            FactorHolder.liveFactor().liveData.observeForever(scaleObserver)
        }
    }

    fun disconnect() {
        FactorHolder.liveFactor().liveData.removeObserver(scaleObserver)
    }

    fun setBaseTextSize(value: Float, unit: Int) {
        sizeUnit = unit
        baseSize = value
        // For example, 14 sp at scale 1.2 gives 16.8 sp.
        textView.setTextSize(sizeUnit, baseSize * scale)
    }

    companion object {
        init {
            // Decoded when the class loads; the result is not used.
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 12)
        }
    }
}
