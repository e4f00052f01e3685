/*
 * Builds the charging screen as a fragment. It inflates a ChargingBinding and loads a Lottie
 * animation into it. Once the activity exists, it attaches a settings popup to the charge icon and
 * binds and refreshes a ClockWidget view model. It also logs a message, observes battery listeners
 * and pulses the charge text while the view is started. A child fragment from FragmentLoader goes
 * into the container view, and onViewCreated sets the charge text before onActivityCreated runs.
 */
package app.lockscreen.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.widget.anim.AnimationHolder as PulseAnimator
import androidx.lifecycle.DefaultLifecycleObserver
import app.animation.lottie.LottieAnim
import app.animation.lottie.LottieObservable
import app.base.ui.fragment.core.nav.BaseFragment
import app.battery.BatteryMonitor
import app.image.fragment.FragmentLoader
import app.codec.base64.Base64Decoder
import app.ui.clock.ClockWidget
import app.battery.rx.LockScreenConfig as ErrorLogger
import app.lockscreen.charge.ui.res.R
import app.lockscreen.charge.ui.res.databinding.ChargingBinding
import app.common.util.lifecycle.observer.ext.TaskData
import com.tz.gg.zz.lock.v.popup.EasyPopup
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import oo0o00O0.oO0oOOoO.oooOOo0
import app.lockscreen.news.ProgressObserver as ChargingObserver
import app.lockscreen.news.ToggleClickListener as PopupClickListener
import app.lockscreen.news.PopupDismissListener as PopupInitListener

class ChargingFragment : BaseFragment() {
    companion object {
        // Decoded once from the XOR-chained bytes
        @JvmField
        val label: String = byteArrayOf().let { data ->
            for (i in data.size - 1 downTo 1) {
                data[i] = (data[i].toInt() xor data[i - 1].toInt()).toByte()
            }
            data[0] = (0xF0 xor data[0].toInt()).toByte()
            String(data, Charsets.UTF_8)
        }
    }
    /**
     * This casts on every access, so it throws if createBinding ever returns another binding type.
     */
    internal val pages: ChargingBinding get() = binding as ChargingBinding

    /**
     * Scoping to the activity lets fragments in the same activity share one ClockWidget instance.
     * The first access must come while the fragment is attached, or requireActivity throws.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity()).get(ClockWidget::class.java) }

    override fun initLayout() {
        val data = byteArrayOf()
        // This is the same backward XOR pass over indices 19 to 1, with 110 applied to the first
        // byte. The resulting string names the Lottie animation.
        for (i in 19 downTo 1) {
            data[i] = (data[i].toInt() xor data[i - 1].toInt()).toByte()
        }
        data[0] = (data[0].toInt() xor 110).toByte()
        // bindUntilDestroy ends the subscription at destroy, so the composition is not set on a
        // dead view.
        LottieObservable(LottieAnim(
            String(data, Charsets.UTF_8), "")).compose(bindUntilDestroy())
            .subscribeBy(onNext = {
                (binding as ChargingBinding).LottieView.setComposition(it)
            })
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        // Passing false leaves attaching the view to the caller.
        return ChargingBinding.inflate(inflater, group, false)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val chargeIcon = (binding as ChargingBinding).ChargeIcon
        // Posting defers the popup setup until the icon's queued runnable runs. By then the
        // fragment may have lost its context, which the check below handles by leaving the
        // runnable.
        chargeIcon.post {
            chargeIcon.run {
                label.run {
                    if (this@ChargingFragment.context == null) return@post
                    EasyPopup().run {
                        focusable = false
                        context = requireContext()
                        anchorView = null
                        layoutResId = R.layout.lsc__popupwindow_settings
                        backgroundDimEnabled = true
                        contentViewListener = PopupViewListener(this@ChargingFragment)
                        dismissListener = PopupInitListener(chargeIcon)
                        apply()
                        // The click listener receives the configured popup together with the icon.
                        chargeIcon.setOnClickListener(PopupClickListener(this, chargeIcon))
                    }
                }
            }
        }
        (binding as ChargingBinding).setViewModel(viewModelLazy.value)
        // refresh runs as a coroutine in the fragment's scope, after the view model is bound.
        scope.launch {
            viewModelLazy.value.refresh()
        }
        val logger = ErrorLogger.newSecondaryRef()
        val message = byteArrayOf()
        // This pass covers 27 bytes, indices 26 to 1, with 197 applied to the first byte.
        for (i in 26 downTo 1) {
            message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
        }
        message[0] = (message[0].toInt() xor 197).toByte()
        logger.log(String(message, Charsets.UTF_8))
        // Using viewLifecycleOwner removes the observer when the view is destroyed.
        BatteryMonitor.listeners.observe(viewLifecycleOwner, ChargingObserver(this))
        val pulseAnimator = PulseAnimator().apply {
            // Each pulse lasts 2800 ms.
            duration = 2800L
        }
        TaskData.observe(viewLifecycleOwner.lifecycle, object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // This starts the pulse on ChargeText each time the view lifecycle reaches
                // started.
                pulseAnimator.run { animate((binding as ChargingBinding).ChargeText) }
            }
            override fun onStop(owner: LifecycleOwner) {
            }

            override fun onCreate(owner: LifecycleOwner) {
            }

            override fun onResume(owner: LifecycleOwner) {
            }

            override fun onPause(owner: LifecycleOwner) {
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // The animator is nullable, so cancel runs only if one was created.
                pulseAnimator.animator?.cancel()
            }
        })
        // createFragment may return null, in which case no child is added. commit schedules the
        // add rather than running it at once.
        FragmentLoader.instance.createFragment(0, oooOOo0.oo0ooO0(byteArrayOf(), 142))?.let { fragment ->
            childFragmentManager.beginTransaction().run {
                add(R.id.container, fragment, oooOOo0.oo0ooO0(byteArrayOf(), 30))
                commit()
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        (binding as ChargingBinding).ChargeText.setText(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 185))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
