/*
 * Handles a tap on the red packet dialog's ad status view. It logs an event, disables the view,
 * and asks AdLoader to load an ad. It then reacts to the callback's result by reporting state,
 * closing the dialog with result -1, or showing an error toast.
 */
package app.ad.dialog

import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.ads.cache.EventBroadcaster
import app.ad.R
import app.ad.callback.AdLoader
import app.di.AppComponentHolder
import app.codec.base64.Base64Decoder
import app.sync.overlay.LotteryReporter
import es.dmoral.toasty.Toasty

class AdStatusClickListener(@JvmField val fragment: RedPacketDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBroadcaster.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 134))
        // Disabled before loading so a second tap cannot start another load; this listener never
        // enables it again.
        fragment.binding.adStatusView.isEnabled = false
        // 加载广告
        AdLoader.loadAd(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 226), fragment.childFragmentManager) {
            // Branches on enum position only, so reordering the enum's constants changes which
            // branch runs; other ordinals do nothing.
            when (it.ordinal) {
                3 -> LotteryReporter.reportState()
                6 -> {
                    fragment.resultCode = -1
                    fragment.dismissAllowingStateLoss()
                }
                7 -> {
                    val msg = fragment.getString(R.string.get_award_err)
                    // The text comes from the fragment, but the toast is built on the application
                    // context using Toasty's info icon and colours.
                    val application = AppComponentHolder.baseAppComponent.application()
                    Toasty.custom(
                        application,
                        msg,
                        AppCompatResources.getDrawable(application, es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp),
                        ContextCompat.getColor(application, es.dmoral.toasty.R.color.infoColor),
                        ContextCompat.getColor(application, es.dmoral.toasty.R.color.defaultTextColor),
                        Toast.LENGTH_SHORT,
                        true,
                        true
                    ).show()
                }
                else -> {
                }
            }
        }
    }
}
