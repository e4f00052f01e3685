/*
 * Scales the text of every TextView found under a root view by a shared factor taken from
 * FactorHolder's live data. attach records each TextView's pixel size, applies the current factor
 * at once, and hooks a listener that starts observing the factor when the root reaches a window
 * and stops when it leaves. Each change multiplies the recorded sizes, so scaling never compounds.
 * The listener hears about each view and then about the whole pass.
 */
package app.textscale.controller

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import app.bridge.live.FactorHolder
import java.lang.ref.WeakReference

class ScaleController {

    interface ScaleListener {
        fun onTextScaled(view: TextView, newSize: Float)
        fun onScaleChanged()
    }

    /**
     * Sizes in pixels as read before any scaling; the key set is the only record of which views
     * get scaled.
     */
    private val originalSizes = mutableMapOf<View, Float>()
    private var scale = 1f
    private var hiddenDepth = 0
    var listener: ScaleListener? = null
    private var attachListener: AttachListener? = null

    fun attach(root: View) {
        // hiddenDepth is raised by each top-level collection and never lowered, so only the first
        // attach records sizes.
        if (hiddenDepth <= 0) {
            collectTextSizes(root)
        }
        val current = FactorHolder.liveFactor().liveData.value ?: 1f
        // Applies the factor now; if it equals the stored scale (1 at start), nothing is set.
        scaleObserver.onChanged(current)

        if (attachListener == null || attachListener?.viewRef?.get() != root) {
            val newListener = AttachListener(root)
            attachListener = newListener
            root.addOnAttachStateChangeListener(newListener)
            if (root.isAttachedToWindow) {
                newListener.onViewAttachedToWindow(root)
            }
        }
    }

    private fun collectTextSizes(view: View, skipHidden: Boolean = false) {
        if (!skipHidden) {
            hiddenDepth++
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collectTextSizes(view.getChildAt(i), true)
            }
        } else if (view is TextView) {
            originalSizes[view] = view.textSize.also { view.id }
        }
    }

    private val scaleObserver = Observer<Float> { newScale ->
        if (scale != newScale) {
            scale = newScale
            originalSizes.forEach { (view, baseSize) ->
                (view as? TextView)?.let {
                    // For example, a 30 px base at factor 1.5 becomes 45 px.
                    val scaled = baseSize * scale
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaled)
                    listener?.onTextScaled(it, scaled)
                }
            }
            listener?.onScaleChanged()
        }
    }

    private inner class AttachListener(view: View) : View.OnAttachStateChangeListener {
        val viewRef = WeakReference(view)

        override fun onViewAttachedToWindow(view: View) {
            val ctx = view.context
            // Only a FragmentActivity, or one wrapped directly by the context, can act as
            // lifecycle owner; the first branch must come first because a FragmentActivity is
            // itself a ContextWrapper.
            val lifecycleOwner = when (ctx) {
                is androidx.fragment.app.FragmentActivity -> ctx
                is android.content.ContextWrapper -> ctx.baseContext as? androidx.fragment.app.FragmentActivity
                else -> null
            }
            if (lifecycleOwner != null) {
                FactorHolder.liveFactor().liveData.observe(lifecycleOwner, scaleObserver)
            } else {
                // Without an owner the observer stays active until the root detaches from its
                // window.
                FactorHolder.liveFactor().liveData.observeForever(scaleObserver)
            }
        }

        override fun onViewDetachedFromWindow(view: View) {
            FactorHolder.liveFactor().liveData.removeObserver(scaleObserver)
        }
    }
}
