/*
 * Fills a card-style screen from scene settings held in an activity-scoped view model and reports
 * button taps to a caller-supplied callback. On first visibility, onFirstVisible builds the title
 * (battery text, two-colour text or plain text, depending on the scene type), then sets the image,
 * subtitle and buttons, and attaches a finger animation beside the confirm button once that button
 * has been laid out. The returned animation view is kept in fingerView so that onDestroyView can
 * detach it.
 */
package app.finger.fragment.listener

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ad.flow2.AuthViewModel
import app.base.core.ui.BaseFragment
import app.battery.BatteryMonitor
import app.cache.pages.databinding.FingerBinding
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.lib.core.callback.TriCallback as ResultCallback2
import com.tz.gg.zz.utils.FingerHelper
import com.tz.gg.zz.utils.FingerHelper.Companion.attachFingerAnimation
import app.crypto.StringDecryptor

class ScenePreviewFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so this fragment reads the same AuthViewModel instance the
     * activity and its other fragments use; lazy delays requireActivity() until first use, after
     * the fragment is attached.
     */
    private val viewModel: AuthViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AuthViewModel::class.java)
    }

    private var fingerView: View? = null
    var callback: ResultCallback2<Fragment, Boolean, Int>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return FingerBinding.inflate(inflater, container, false)
    }

    /**
     * Built on first access, which may be inside onDestroyView if the animation was never
     * attached.
     */
    private val fingerHelper: FingerHelper by lazy {
        FingerHelper(
            StringDecryptor.decrypt(byteArrayOf(), 6),
            StringDecryptor.decrypt(byteArrayOf(), 186),
            true,
            this
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFromParent(fingerView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val scene = viewModel.sceneConfig.sceneParams.sceneType

        val title = viewModel.sceneConfig.sceneParams.title
        // Any scene type other than the two checked here shows the title without styling.
        if (scene == 17) {
            //电池电量
            val batteryLevel = BatteryMonitor.state.level
            // The battery percentage is appended directly after the title and only that suffix is
            // coloured. For example, title "Level " (6 chars) and level 80 give "Level 80%", so
            // the span covers indices 6 to 9, which is "80%".
            val appendText = "${title}${batteryLevel}%"
            val spannableString = SpannableString(appendText)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 89))),
                title.length, // 起始位置（SpannableString从0开始计数）
                appendText.length,  // 结束位置（不包含）
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            (binding as FingerBinding).titleText.text = spannableString
        } else if (scene == 23) {
            val text1 = StringDecryptor.decrypt(byteArrayOf(), 11)
            val text2 = SpanHelper.appendDecoded(byteArrayOf(), 252, StringBuilder().append(title))
            val spannableString = SpannableString(SpanHelper.concat(text1, text2))
            // Colours characters at indices 1 and 2 of the combined text; the end index 3 is
            // exclusive.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(Base64Decoder.decode(byteArrayOf(), 152))),
                1,
                3,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Starts right after text1 and runs for title.length + 1 characters. For example,
            // text1 of length 4 and a title of length 3 give a span from 4 to 8.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(Base64Decoder.decode(byteArrayOf(), 31))),
                text1.length,
                text1.length + title.length + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            (binding as FingerBinding).titleText.text = spannableString
        } else {
            (binding as FingerBinding).titleText.text = title
        }
        (binding as FingerBinding).sceneImage.setImageResource(viewModel.sceneConfig.imageRes)
        (binding as FingerBinding).subtitleText.text = viewModel.sceneConfig.sceneParams.subtitle
        (binding as FingerBinding).confirmButton.text = viewModel.sceneConfig.sceneParams.buttonLabel
        val buttonLabel2 = viewModel.sceneConfig.sceneParams.optionalText
        // isEmpty is true for both null and "", and either case hides the secondary button
        // entirely.
        if (TextUtils.isEmpty(buttonLabel2)) {
            (binding as FingerBinding).secondaryButton.visibility = View.GONE
        } else {
            (binding as FingerBinding).secondaryButton.visibility = View.VISIBLE
            (binding as FingerBinding).secondaryButton.text = buttonLabel2
        }

        (binding as FingerBinding).confirmButton.apply {
            // If the button already has its size and no layout is pending, the animation is
            // attached now. Otherwise it waits for the next layout pass so it can be positioned
            // against real bounds. A button that is not visible gets no animation, and fingerView
            // stays null.
            if (isLaidOut && !isLayoutRequested) {
                if (isVisible)
                    fingerView = fingerHelper.attachFingerAnimation(
                        (binding as FingerBinding).contentLayout,(binding as FingerBinding).confirmButton,
                        sizeDP = 130f
                    )
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the animation is attached only
                        // once even though layout can happen many times.
                        removeOnLayoutChangeListener(this)
                        if (isVisible)
                            fingerView = fingerHelper.attachFingerAnimation(
                                (binding as FingerBinding).contentLayout,(binding as FingerBinding).confirmButton,
                                sizeDP = 130f
                            )
                    }
                })
            }
            // The callback is read when the tap happens, so it may still be null at that point if
            // it was never set.
            setOnClickListener {
                launchSample1(callback)
            }
        }
        (binding as FingerBinding).secondaryButton.setOnClickListener {
            launchSample2(callback)
        }
    }

    companion object {
        init {
            // Runs once, when the companion object is first initialised; its return value is
            // discarded.
            StringDecryptor.decrypt(byteArrayOf(), 15)
        }

        fun newInstance(
            callback: ResultCallback2<Fragment, Boolean, Int>
        ): ScenePreviewFragment {
            // The callback is stored in a plain field, not in the fragment's arguments.
            val fragment = ScenePreviewFragment()
            fragment.callback = callback
            return fragment
        }
    }

}
