/*
 * Builds a full-size ad card. createRootView inflates the layout, starts a looping animation in it
 * and keeps the binding. The other overrides hand the base factory the title, headline, click
 * target, icon, main image and media container views from that binding. createRootView must run
 * before any of these getters, because they read the lateinit binding.
 */
package app.ads.nativelayouts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.nativead.bindings.FullRenderBinding
import app.ui.card.adapter.BaseCardFactory
import app.ad.model.AdItemInfo
import app.codec.base64.Base64Decoder

class FullRenderTemplate : BaseCardFactory() {

    /**
     * Set only by createRootView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FullRenderBinding

    override fun createRootView(
        context: Context,
        parent: ViewGroup,
        item: AdItemInfo
    ): View {
        val inflater = LayoutInflater.from(context)
        binding = FullRenderBinding.inflate(inflater, parent, false)

        // Initialize Lottie Animation
        binding.animationView.apply {
            // The image assets folder is set before the animation is loaded, so any image assets
            // the animation refers to are looked up in that folder.
            setImageAssetsFolder(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 223))
            setAnimation(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 237))
            // -1 repeats the animation indefinitely
            repeatCount = -1
            playAnimation()
        }

        return binding.root
    }

    override fun createTitleView(): TextView = binding.appName
    override fun createHeadlineView(): TextView = binding.description
    override fun createClickTarget(): View = binding.btnInstall
    override fun createIconView(): ImageView = binding.appIconFull
    override fun createMainImage(): ImageView = binding.imgMain
    override fun createMediaContainer(): ViewGroup = binding.videocontainer

}
