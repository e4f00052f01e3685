package app.ui.listener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ad.flow2.AuthViewModel
import app.news.popup.SearchPlugin
import app.cache.pages.databinding.AppStartup as FragmentPreAppInstallBinding
import app.base.ui.fragment.lazy.common.BaseFragment
import app.codec.base64.Base64Decoder
import app.media.model.BiCallback
import com.tz.gg.zz.utils.FingerHelper
import com.tz.gg.zz.utils.FingerHelper.Companion.attachFingerAnimation
import oo0o00O0.oO0oOOoO.oooOOo0

class PreInstallFragment : BaseFragment<FragmentPreAppInstallBinding>() {

    val viewModel: AuthViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AuthViewModel::class.java)
    }
    var visibilityCallback: BiCallback<Fragment, Boolean>? = null

    val fingerHelper by lazy {
        FingerHelper(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 0x79),
            oooOOo0.oo0ooO0(byteArrayOf(), 188), true, this
        )
    }
    var fingerView: View? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPreAppInstallBinding {
        return FragmentPreAppInstallBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFromParent(fingerView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val settings = viewModel.settings
        if (settings !is SearchPlugin) {
            // Nothing to show here: report it and drop the callback
            visibilityCallback?.accept(this, false)
            visibilityCallback = null
        } else {
            binding.titleText.text = settings.displayTexts().title
            binding.messageText.text = settings.displayTexts().message
            binding.actionButton.text = settings.displayTexts().buttonText

            settings.appInfoRef.get()?.let {
                binding.appIcon.setImageDrawable(it.icon)
                binding.appInfoText.text = it.intentUri
            }

            val fingerTarget = binding.actionButton
            if (!fingerTarget.isLaidOut || fingerTarget.isLayoutRequested) {
                fingerTarget.addOnLayoutChangeListener(LayoutChangeListener(this))
            } else {
                if (isVisible) {
                    val fingerParent = binding.rootLayout
                    fingerView = fingerHelper.attachFingerAnimation(
                        fingerParent,
                        fingerTarget, sizeDP = 130f
                    )
                }
            }
        }
        binding.actionButton.setOnClickListener(ActionClickListener(this))
    }

    companion object {
        init {
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 17)
        }
    }
}
