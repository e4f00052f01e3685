/*
 * Shows a step-by-step guide whose page follows the delegated state property. createBinding
 * inflates the layout and then seeds state from CounterStore. Every later assignment, made when
 * the skip or next button adds one, runs StateObserver. StateObserver logs an event, swaps the
 * hint and detail groups, and for the first two steps sets the title and restarts the looping
 * Lottie animation.
 */
package app.ixlalor.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.codec.base64.Base64Decoder
import app.tracking.EventTracker
import app.tracking.CounterStore
import app.base.common.lib.dialog.BaseBindingDialog
import app.ui.detail.IxlaLorBinding
import app.ui.drawable.GuideBackgroundDrawable
import app.common.display.FlowAction
import app.ui.text2.SpanFormatter
import com.airbnb.lottie.LottieAnimationView
import StringDecryptor.StringDecryptor.StringDecoder
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class IxlaLorDialog : BaseBindingDialog() {

    /**
     * The STATE_INITIAL default runs no observer code. Kotlin's ObservableProperty calls
     * afterChange on every assignment, even an unchanged value, so setting the same step again
     * reloads that page.
     */
    var state: Int by StateObserver(STATE_INITIAL, this)

    lateinit var binding: IxlaLorBinding

    companion object {
        private const val STATE_INITIAL = -1
        private const val STATE_FIRST = 0
        private const val STATE_SECOND = 1
        private const val STATE_THIRD = 2
    }

    // Updates the guide page whenever the step changes; any unknown step closes the dialog.
    class StateObserver(defaultValue: Int, private val dialog: IxlaLorDialog) :
        ObservableProperty<Int>(defaultValue) {
        /**
         * dialog.state already equals newValue here. Stepping from 2 to 3, or a stored count
         * outside 0..2, falls to the else branch.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            when (dialog.state) {
                STATE_FIRST -> {
                    EventTracker.track(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 22))
                    dialog.binding.hintGroup.visibility = View.GONE
                    dialog.binding.detailGroup.visibility = View.VISIBLE
                    dialog.binding.titleText.text =
                        StringDecoder.decrypt(byteArrayOf(), 135)
                    dialog.startAnimation()
                }
                STATE_SECOND -> {
                    EventTracker.track(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 20))
                    dialog.binding.hintGroup.visibility = View.GONE
                    dialog.binding.detailGroup.visibility = View.VISIBLE
                    dialog.binding.titleText.text =
                        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 53)
                    dialog.startAnimation()
                }
                // The last step leaves the title and animation untouched.
                STATE_THIRD -> {
                    EventTracker.track(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 7))
                    dialog.binding.hintGroup.visibility = View.VISIBLE
                    dialog.binding.detailGroup.visibility = View.GONE
                }
                else -> {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Clears every listener on the view once its animation is cancelled or ends, as when
     * startAnimation cancels it. An infinitely repeating animation does not end on its own.
     */
    class RepeatingAnimatorListener(private val lottieView: LottieAnimationView) :
        AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            lottieView.removeAllAnimatorListeners()
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            lottieView.removeAllAnimatorListeners()
        }
    }

    fun startAnimation() {
        val lottieView = binding.lottieView
        // The cancel must come before addAnimatorListener. Cancelling fires the old listener,
        // which removes all listeners and would drop the new one too.
        if (lottieView.isAnimating) {
            lottieView.cancelAnimation()
        }
        lottieView.repeatCount = ValueAnimator.INFINITE
        lottieView.repeatMode = ValueAnimator.RESTART

        val animatorListener = RepeatingAnimatorListener(lottieView)
        lottieView.addAnimatorListener(animatorListener)

        // Only the first step has its own asset folder and animation. Any other state, in practice
        // the second step, takes the else branch.
        val filesDir = if (state == STATE_FIRST) {
            lottieView.imageAssetsFolder = StringDecoder.decrypt(byteArrayOf(), 151)
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 117)
        } else {
            lottieView.imageAssetsFolder = StringDecoder.decrypt(byteArrayOf(), 213)
            StringDecoder.decrypt(byteArrayOf(), 102)
        }

        lottieView.setAnimation(filesDir)
        lottieView.playAnimation()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // The binding is assigned before state because the observer reads the lateinit binding,
        // which throws while unset.
        binding = IxlaLorBinding.inflate(inflater, container, false)
        // For example, a count of 1 opens on the second page, while -1 or 3 dismisses at once.
        state = CounterStore.getInstance().getCount()
        binding.closeButton.setOnClickListener { dismiss() }
        // From the last step, either button yields 3, which dismisses the dialog.
        binding.skipButton.setOnClickListener { ++state }
        binding.nextButton.setOnClickListener { ++state }
        val spanBuilder = SpanFormatter()
        // Color.parseColor throws IllegalArgumentException for any colour string it cannot parse.
        val text = SpannableStringBuilder().append(
            spanBuilder.colorText(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 205),
                Color.parseColor(StringDecoder.decrypt(byteArrayOf(), 22))
            )
        ).append(
            spanBuilder.colorText(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 107),
                Color.parseColor(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 35))
            )
        ).append(
            spanBuilder.colorText(
                StringDecoder.decrypt(byteArrayOf(), 12),
                Color.parseColor(StringDecoder.decrypt(byteArrayOf(), 129))
            )
        ).append(
            spanBuilder.colorText(
                StringDecoder.decrypt(byteArrayOf(), 113),
                Color.parseColor(StringDecoder.decrypt(byteArrayOf(), 29))
            )
        )
        binding.messageText.text = text
        return binding
    }

    /**
     * Both getters query FlowAction on every read instead of caching.
     */
    val backgroundColor: Int
        get() = FlowAction.backgroundColorRes()

    val textColor: Int
        get() = FlowAction.textColorRes()


    /**
     * requireContext throws IllegalStateException when the dialog has no attached context.
     */
    override fun getBackgroundDrawable(): Drawable? {
        return GuideBackgroundDrawable(requireContext(), 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
