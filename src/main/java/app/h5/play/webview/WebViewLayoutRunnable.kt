/*
 * Builds a white, rounded banner container, sizes and positions it from the real screen metrics, a
 * notch height and the WebView's own size, and places it as the WebView's only child. It then
 * hands that container to the slot callback and starts a banner ad load into it, with an
 * AdCallback reporting the result. Run it once the WebView has been laid out, because its current
 * height feeds the position math.
 */
package app.h5.play.webview

import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import app.ad.action.headers.ExtraHeaders
import ad.action.Checks as AdLoaderImpl
import app.util.cipher.StringCipher
import app.ui.drawable.GuideBackgroundDrawable
import app.crypto.StringDecryptor
import app.tallara.TallaRaActivity
import util.display.DisplayUtils

public class WebViewLayoutRunnable(
  val slot: TallaRaActivity.TallaRaCallback,
  val context: Context,
  val webView: WebView,
  val width: Int,
  val height: Int
) : Runnable {

  override fun run() {
    val bannerContainer = FrameLayout(context)
    val point = DisplayMetrics()
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    windowManager.defaultDisplay.getRealMetrics(point)
    val applicationContext = context.applicationContext
    val resources = applicationContext.resources
    val identifier =
      resources.getIdentifier(
        StringCipher.decode(byteArrayOf(), 63),
        StringDecryptor.decrypt(byteArrayOf(), 149),
        StringCipher.decode(byteArrayOf(), 250)
      )
    // A boolean resource found by name gives the starting answer; if the lookup finds nothing the
    // answer is false.
    var result = if (identifier > 0) resources.getBoolean(identifier) else false
    try {
      // A class looked up by name exposes a static method that takes a String. If it returns one
      // of two known values, that value forces the answer to false or true, and any other value
      // keeps the resource answer. Any exception leaves the resource answer unchanged.
      val clazz = Class.forName(StringDecryptor.decrypt(byteArrayOf(), 172))
      val get = clazz.getMethod(StringCipher.decode(byteArrayOf(), 183), String::class.java)
      val config = get.invoke(clazz, StringDecryptor.decrypt(byteArrayOf(), 20))
      result = when ((config as String)) {
        StringCipher.decode(byteArrayOf(), 53) -> false
        StringDecryptor.decrypt(byteArrayOf(), 103) -> true
        else -> result
      }
    } catch (ignore: Exception) {
    }

    var notchSize = 0
    // The notch height is read only when the check above is true; otherwise it stays 0 and drops
    // out of the math below.
    if (result) {
      val notchResources = applicationContext.resources
      val idNotchSize =
        notchResources.getIdentifier(
          StringDecryptor.decrypt(byteArrayOf(), 2),
          StringDecryptor.decrypt(byteArrayOf(), 221),
          StringCipher.decode(byteArrayOf(), 69)
        )
      notchSize = if (idNotchSize > 0) {
        notchResources.getDimensionPixelSize(idNotchSize)
      } else {
        0
      }
    }
    var width1 = point.widthPixels
    var height1 = point.heightPixels
    val displayMetrics = context.resources.displayMetrics
    val displayWidth = displayMetrics.widthPixels
    val displayHeight = displayMetrics.heightPixels
    val webViewTopH = (height1 - webView.height - DisplayUtils.dpToPx(
      webView.context, 24
    )) - notchSize
    val bottomMargin = DisplayUtils.dpToPx(webView.context, 24)
    //获取展示范围
    val showRange = (width - DisplayUtils.dpToPx(webView.context, 40)).toFloat() / displayHeight

    val widthFix = height / displayWidth.toFloat()

    // The terms cancel out, so this equals webView.height: with a real height of 2400, a WebView
    // height of 1000, dp 24 = 63 and a notch of 80, webViewTopH is 1257 and showHeight is 2400 −
    // 1257 − 63 − 80 = 1000.
    val showHeight = (height1 - webViewTopH - bottomMargin - notchSize)

    val wBottomHeight = showRange * showHeight

    val resetLeft = width1 * widthFix
    val statusBarHeight = DisplayUtils.dpToPx(webView.context, 10)
    val heightFix = DisplayUtils.dpToPx(webView.context, 36)
    // Banner width is taken from the screen height left below the scaled WebView area, scaled by 4
    // / 2.3, less fixed dp allowances.
    var realMarginE =
      ((height1 - (webViewTopH + wBottomHeight + bottomMargin) - notchSize - statusBarHeight * 2) * 4 / 2.3 - heightFix - statusBarHeight * 2).toInt()
    val layoutParams = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // A width wider than the screen is replaced by the screen width minus resetLeft on each side.
    if (realMarginE > width1) {
      realMarginE = width1 - resetLeft.toInt() * 2
    }
    // A zero or negative width leaves the width as MATCH_PARENT.
    if (realMarginE > 0) {
      layoutParams.width = realMarginE
    }

    bannerContainer.layoutParams = layoutParams
    // Shifts the banner right by half the unused width; with a screen 1080 wide and a banner 900
    // wide it moves 90 px.
    bannerContainer.translationX = ((width1 - realMarginE) / 2).toFloat()
    bannerContainer.translationY = (wBottomHeight + statusBarHeight).toFloat()

    val drawable = GuideBackgroundDrawable(null, Color.WHITE)
    // Invalidates only when the radius actually changes, so an existing 8f radius triggers no
    // redraw.
    if (drawable.cornerRadius != 8f) {
      drawable.cornerRadius = 8f
      drawable.invalidateSelf()
    }
    bannerContainer.setBackgroundDrawable(drawable)

    // Clearing first leaves the new banner container as the WebView's only child.
    webView.removeAllViews()
    webView.addView(bannerContainer)

    //加载广告
    slot.let {
      // With no activity the banner stays attached but empty, and no ad is requested.
      if (it.activity == null) return
      val assetId = it.webPath
      it.container = bannerContainer
      // The placement type is empty unless ExtraHeaders holds parameters for this web path with a
      // non-null type.
      var placementType: String = ""
      val headParam = ExtraHeaders.getInstance().getParam(assetId)
      if (null != headParam) {
        placementType = headParam.type ?: ""
      }
      AdLoaderImpl.getInstance().loadBannerAd(assetId, bannerContainer, it.activity,
        AdCallback<Any>(
          placementType, assetId, it, bannerContainer
        )
      )
    }

  }
}
