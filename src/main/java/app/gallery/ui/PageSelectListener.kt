/*
 * Sets the host's stateValue whenever a ViewPager page is selected, using one value for page 0 and
 * another for every other page; scroll events are ignored.
 */
package app.gallery.ui

import androidx.viewpager.widget.ViewPager
import app.codec.base64.Base64Decoder
import recycled.go.RecycledGalleryActivity
import StringDecryptor.StringDecryptor.StringDecoder

class PageSelectListener constructor(
    val host: RecycledGalleryActivity,
) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(i: Int) {
        host.stateValue =
            if (i == 0) Base64Decoder.decodeAndDecrypt(byteArrayOf(), 13) else StringDecoder.decode(byteArrayOf(), 0)
    }

    override fun onPageScrollStateChanged(i: Int) {}
    override fun onPageScrolled(i: Int, v: Float, j: Int) {}
}
