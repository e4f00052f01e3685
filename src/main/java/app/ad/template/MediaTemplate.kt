/*
 * Supplies the media ad card the same way: createRootView inflates and stores the binding, which
 * the headline, image, description and media container getters then read. Any getter called before
 * createRootView hits an uninitialized lateinit binding.
 */
package app.ad.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.databinding.MediaBinding
import app.ui.card.adapter.BaseCardFactory
import app.ad.model.AdItemInfo

class MediaTemplate : BaseCardFactory() {

  lateinit var binding: MediaBinding

  override fun createRootView(context: Context, parent: ViewGroup, item: AdItemInfo): View {
    // The root is not attached here; parent only supplies layout params.
    binding = MediaBinding.inflate(
      LayoutInflater.from(context),
      parent,
      false
    )
    return binding.root
  }

  override fun createHeadlineView(): TextView {
    return binding.headline
  }

  override fun createMainImage(): ImageView {
    return binding.mainImage
  }

  override fun createDescriptionView(): TextView {
    return binding.description
  }

  override fun createMediaContainer(): ViewGroup {
    return binding.mediaContainer
  }

}
