/*
 * Builds a screen that plays a Lottie animation, shows a settings popup behind a button, binds a
 * shared clock view model, reacts to battery updates, animates a message text and loads an ad into
 * a container. Setup is split across lifecycle callbacks: initLayout starts the animation,
 * onActivityCreated wires the popup, view model, observers and ad, and onViewCreated sets the
 * message text. Every view access goes through binding<EmptyScreenBinding>(), so the layout
 * inflated by inflateBinding must exist before any of these run.
 */
package app.ui.emptyscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.DefaultLifecycleObserver
import app.animation.lottie.LottieAnim
import app.animation.lottie.LottieObservable
import app.base.kit.ui.page.fragment.BaseFragment
import app.common.util.lifecycle.observer.ext.TaskData
import app.ui.clock.ClockWidget
import app.ads.cache.EventBroadcaster
import app.screen.core.ui.res.R
import app.cache.pages.databinding.EmptyScreenBinding
import ad.action.AdLoaderImpl
import app.ad.container.HostFactory
import app.battery.BatteryMonitor
import app.widget.anim.AnimationHolder
import com.tz.gg.zz.lock.v.popup.EasyPopup
import lib.kit.core.lazy.IntOrder
import io.reactivex.rxjava3.kotlin.subscribeBy
import oo0o00O0.oO0oOOoO.oooOOo0

class EmptyScreenFragment : BaseFragment() {

  /**
   * Scoped to the activity, so fragments of the same activity share one ClockWidget instance.
   */
  private val viewModelLazy = IntOrder.create {
    ViewModelProvider(requireActivity())[ClockWidget::class.java]
  }

  override fun initLayout() {
    // each byte is XOR-ed with the one before it, the first one with a fixed key
    val bytes = byteArrayOf()
    for (i in 19 downTo 1) {
      bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (bytes[0].toInt() xor 110).toByte()
    // bindUntilDestroy ends the subscription when the fragment is destroyed, so a late composition
    // never reaches a view that is gone.
    LottieAnim(String(bytes, Charsets.UTF_8), "")
      .let { LottieObservable(it).compose(bindUntilDestroy()) }
      .let { it.subscribeBy { composition -> binding<EmptyScreenBinding>().lottieView.setComposition(composition) } }
  }

  override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
    DataBindingUtil.inflate<EmptyScreenBinding>(inflater, R.layout.ec__layout_empty_screen, container, false)

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // each byte is XOR-ed with the one before it, the first one with a fixed key
    val eventBytes = byteArrayOf()
    for (i in 15 downTo 1) {
      eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
    }
    eventBytes[0] = (eventBytes[0].toInt() xor 166).toByte()
    EventBroadcaster.log(String(eventBytes, Charsets.UTF_8))

    binding<EmptyScreenBinding>().ivSettings.apply {
      // Posting defers popup creation until the button's message queue turn, after it is attached
      // and laid out.
      post {
        if (null != this && null != this@EmptyScreenFragment.context) {
          val button = this
          // The popup is built once here and handed to the click listener, so each click works on
          // this same instance.
          val popup = EasyPopup().apply {
            context = requireContext()
            layoutResId = R.layout.cs__popupwindow_settings//设置布局文件
            focusable = true
            contentViewListener = PopupInitializer(this@EmptyScreenFragment)
            dismissListener = PopupDismissListener(button)
          }
          popup.apply()
          setOnClickListener(ToggleClickListener(popup, this))//点击事件
        }
      }
    }

    binding<EmptyScreenBinding>().viewModel = viewModelLazy.value

    // Bound to viewLifecycleOwner, so battery updates stop when the view is destroyed, even if the
    // fragment itself lives on.
    BatteryMonitor.listeners.observe(viewLifecycleOwner, ProgressObserver<Any>(this))

    AnimationHolder().apply { duration = 2800L }
      .let {
        // The 2800 ms animation restarts on each start of the view lifecycle and is cancelled when
        // that lifecycle is destroyed.
        TaskData.observe(viewLifecycleOwner.lifecycle, object : DefaultLifecycleObserver {
          override fun onStart(owner: LifecycleOwner) {
            it.animate(binding<EmptyScreenBinding>().tvMessage)
          }

          override fun onDestroy(owner: LifecycleOwner) {
            // The animator may be null, hence the safe call.
            it.animator?.cancel()
          }
        })
      }

    val adLoader = AdLoaderImpl.getInstance()
    // each byte is XOR-ed with the one before it, the first one with a fixed key
    val adBytes = byteArrayOf()
    for (i in 11 downTo 1) {
      adBytes[i] = (adBytes[i].toInt() xor adBytes[i - 1].toInt()).toByte()
    }
    adBytes[0] = (adBytes[0].toInt() xor 145).toByte()
    // The ad view goes into adContainer, and load results are passed to an ActionConsumer holding
    // this fragment.
    adLoader.loadAd(
      String(adBytes, Charsets.UTF_8),
      HostFactory.createHost(binding<EmptyScreenBinding>().adContainer),
      context = this, viewFactory = PopupViewHolder(), callback = ActionConsumer(this)
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding<EmptyScreenBinding>().tvMessage.text = oooOOo0.oo0ooO0(byteArrayOf(), 195)
  }

  companion object {
    init {
      oooOOo0.oo0ooO0(byteArrayOf(), 187)
    }
  }
}
