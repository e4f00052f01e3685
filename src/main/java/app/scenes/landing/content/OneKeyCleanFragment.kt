/*
 * Plays a two-part Lottie intro on a landing card, then shows a scene-specific message and an
 * action button that opens the first cached scene. initView hides the titles and starts the intro
 * frames. When the intro ends or is cancelled, the titles are shown and the main frames play. An
 * overlay from AnimationOverlay is pinned near the button once the button has been laid out, and
 * it is removed again in onDestroyView. The message text is enlarged, and sometimes coloured, by
 * sizeSpan or sizeColorSpan.
 */
package app.scenes.landing.content

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponentHolder as BaseApp
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.guide.AnimationOverlay
import app.recycler.adapter.MediaAdapter
import app.main.binder.LandingItemBinder
import scenes.guide.landing.SceneLandingHelper as LandingItem
import app.scenes.R.layout as LayoutIds
import app.scenes.databinding.OneKeyCleanBinding
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.report.store.ReportBridge
import app.ui.databinding.BaseFragment
import com.vellafen.peldenia.manager.scenes.ScenesManager
import StringDecryptor.StringDecryptor.StringDecoder

class OneKeyCleanFragment : BaseFragment<OneKeyCleanBinding,ScenesViewModel>() {
  override val layoutId get() = LayoutIds.scenes_fragment_landing_content_one_key_clean
  /**
   * Each read builds a ViewModelProvider on the activity, so every call returns the same
   * activity-scoped ScenesViewModel that the host activity and sibling fragments share.
   */
  override val viewModel: ScenesViewModel get() =
    ViewModelProvider(requireActivity(), LoadingViewModelFactory()).get(ScenesViewModel::class.java)
  /**
   * Created on first use, then shared by prepareAnimation and onDestroyView so both work on the
   * same overlay.
   */
  private val presenterLazy = lazy { AnimationOverlay() }
  private fun getPresenter() = presenterLazy.value
  private val adapterLazy = lazy {
    MediaAdapter().apply {
      register(LandingItem::class, LandingItemBinder(requireActivity(), LandingItemListener))
    }
  }
  /**
   * Holds the view returned by showAt so it can be removed before a new overlay is added and when
   * the view is destroyed.
   */
  private var animationHandle: View? = null

  override fun initData() {

  }

  override fun initView() {
    prepareAnimation()
    mBinding.titleView.text =mModel.sceneInfo.title
    mBinding.subtitleView.text = mModel.sceneInfo.desc
    val sceneInfo=mModel.getSceneList()?.get(0)?.getSceneInfo()
    // Only the first cached id is used, so the cached list must be non-empty or indexing throws.
    val subScene = mModel.scene.loadCachedIds()[0]
    val btnText = subScene.let { mModel.scene.sceneNameOf(it) }
    val scene=subScene

    mBinding.actionButton.text=btnText

    mBinding.actionButton.setOnClickListener {
      when(scene){
        // Scene 19 sends a ping before the scene is opened; every other scene only opens.
        19 -> ReportBridge.instance.sendPing()
      }

      scene?.let{
        ScenesManager.getInstance().openScene(requireContext(), it)
      }
    }
    // Inclusive range, for example 537. The same number goes into both the content and the key for
    // scenes 21 and 25, so the key can be found inside the content.
    val randomCleanSize = (400..700).random()
    val text =
      when (scene) {
        6 -> sizeSpan(StringDecoder.decode(byteArrayOf(), 87))

        21 -> {
          val builder = StringBuilder()
          SpanHelper.appendTextAndNumber(byteArrayOf(), 104, builder, randomCleanSize)
          val content = SpanHelper.appendDecodedToString(byteArrayOf(), 213, builder)
          // The key is built on a fresh builder that starts with the number, for example 537
          // followed by the appended text.
          val key = SpanHelper.appendDecodedToString(byteArrayOf(), 114, StringBuilder().append(randomCleanSize))
          // Color.parseColor throws IllegalArgumentException if the result is not a colour string
          // it accepts.
          val color = Color.parseColor(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 14))
          sizeColorSpan(content, key, color)
        }

        2 -> sizeSpan(StringDecoder.decode(byteArrayOf(), 194))

        24 -> sizeSpan(StringDecoder.decode(byteArrayOf(), 44))

        12 -> sizeSpan(StringDecoder.decode(byteArrayOf(), 17))
        19 -> sizeSpan(
          Base64Decoder.decodeAndDecrypt(byteArrayOf(), 98),
          StringDecoder.decode(byteArrayOf(), 208)
        )

        22 ->
          sizeSpan(StringDecoder.decode(byteArrayOf(), 208))
        23 -> sizeSpan(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 24))

        25 -> {
          val builder = StringBuilder()
          SpanHelper.appendTextAndNumber(byteArrayOf(), 22, builder, randomCleanSize)
          val content = SpanHelper.appendTextToString(byteArrayOf(), 211, builder)
          val key = SpanHelper.appendDecodedToString(byteArrayOf(), 254, StringBuilder().append(randomCleanSize))
          val color = Color.parseColor(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 165))
          sizeColorSpan(content, key, color)
        }

        else -> {
          // Unlisted scenes fall back to the description of the first scene-list entry, which may
          // be null.
          sceneInfo?.desc
        }
      }
    mBinding.contentText.text = text
  }

  // Enlarges each key found in the content; stops at the first key that is missing.
  private fun sizeSpan(content: String, vararg keys: String?): SpannableString {
    val spannable = SpannableString(content)
    for (key in keys) {
      if (key != null) {
        val start = content.indexOf(key)
        // Any keys after the first missing one are left unstyled, even if they occur in the
        // content.
        if (start < 0) {
          break
        }
        // Sets a 24dp size; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either
        // edge does not grow the span.
        spannable.setSpan(AbsoluteSizeSpan(24, true), start, start + key.length, 33)
      }
    }
    return spannable
  }

  // Enlarges and colours the key inside the content.
  private fun sizeColorSpan(content: String, key: String?, color: Int): SpannableString {
    val spannable = SpannableString(content)
    // A null key, a colour of 0 or a key not found in the content returns the content unstyled.
    if (key != null && color != 0) {
      val start = content.indexOf(key)
      if (start >= 0) {
        spannable.setSpan(AbsoluteSizeSpan(24, true), start, start + key.length, 33)
        SpanHelper.setColorSpan(color, spannable, start, start + key.length, 33)
      }
    }
    return spannable
  }

  /**
   * Second stage: shows the titles and plays frames 30 to 268, picking up where the intro stopped.
   */
  private fun startAnimation() {
    mBinding.titleView.visibility = View.VISIBLE
    mBinding.subtitleView.visibility = View.VISIBLE
    mBinding.animationView.apply {
        setMinAndMaxFrame(30, 268)
        playAnimation()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Removes the overlay so it does not stay in the container after the fragment's view is gone.
    getPresenter().removeFromParent(animationHandle)
  }

  fun prepareAnimation() {
    mBinding.titleView.visibility = View.GONE
    mBinding.subtitleView.visibility = View.GONE
    mBinding.animationView.apply {
      setAnimation(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 155))
      speed = 1f
      // A repeat count of 1 plays frames 0 to 30 twice before onAnimationEnd fires.
      repeatCount = 1
      val animationView = this
      setMinAndMaxFrame(0, 30)
      addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
          super.onAnimationCancel(animation)
          // Listeners are cleared first so that the end of the second stage does not call
          // startAnimation again.
          animationView.removeAllAnimatorListeners()
          startAnimation()
        }

        override fun onAnimationEnd(animation: Animator) {
          super.onAnimationEnd(animation)
          animationView.removeAllAnimatorListeners()
          startAnimation()
        }
      })
      playAnimation()
    }

    val anchor = mBinding.actionButton
    // showAt needs a measured anchor, so it runs now only if layout is complete; otherwise it
    // waits for the next layout pass.
    if (anchor.isLaidOut && !anchor.isLayoutRequested) {
      getPresenter().removeFromParent(animationHandle)
      animationHandle = getPresenter().showAt(
        container = mBinding.rootLayout,
        targetView = anchor,
        offsetX = 9,
        // 5dp converted to pixels
        offsetY = (BaseApp.baseAppComponent.context.resources.displayMetrics.density * 5f + 0.5f).toInt(),
        sizeDp = 150f
      )
    } else {
      anchor.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View,
          left: Int, top: Int, right: Int, bottom: Int,
          oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
          // One-shot: the listener detaches itself so later relayouts do not rebuild the overlay.
          v.removeOnLayoutChangeListener(this)
          getPresenter().removeFromParent(animationHandle)
          animationHandle = getPresenter().showAt(
            container = mBinding.rootLayout,
            targetView = anchor,
            offsetX = 9,
            offsetY = (BaseApp.baseAppComponent.context.resources.displayMetrics.density * 5f + 0.5f).toInt(),
            sizeDp = 150f
          )
        }
      })
    }
  }
}
